package app;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.gardavia.plz.client.R;

import org.greenrobot.greendao.AbstractDao;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.cache.DbManager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: running the main looper while the backend stand-in answers, and reading what was shown. */
public final class JobSupport {
    private JobSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper while the network answers arrive, until the condition holds (30 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); ) {
            assertTrue("timed out; last toast: " + toast(), System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The last toast's text, from its own view where it has one. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(R.id.textView1)).getText().toString();
    }

    public static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Drops what the database session holds loaded, so the next query reads the stored rows. */
    public static void forgetLoaded() {
        for (AbstractDao<?, ?> dao : DbManager.getInstance().getDaoSession().getAllDaos()) {
            dao.detachAll();
        }
    }
}
