/*
 * Drives the splash, guide and main activities under Robolectric. Each launched screen is read
 * from the application's queue of started intents, and each dialog from ShadowDialog. The first
 * test accepts the agreement, then taps the guide's start button. The second declines, then marks
 * the app as already started and steps the main looper's clock. Each getNextStartedActivity call
 * removes one intent from the queue, so the checks depend on their order.
 */
package com.gardavia.plz.client.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.gardavia.module_base.widget.dialog.AgreementDialog;
import com.gardavia.plz.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start asks for the agreement and goes on to the guide; a later start goes to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void firstStartAcceptOpensGuideWhoseButtonOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // setup() runs the activity up to resume, so the agreement dialog must already be showing
        // when it returns.
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());

        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.iv_start_app).performClick();
        // The default true means a missing key fails this check, just as an unchanged flag would.
        assertFalse(PreferenceHelper.getInstance().getBooleanWithDefault("is_first", true));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void declineClosesAndALaterStartGoesToMainAfterOneSecond() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(first.isFinishing());
        // Declining launches nothing, so the queue is still empty here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Sets directly the flag the guide's button clears, so this start counts as a later one.
        PreferenceHelper.getInstance().putBoolean("is_first", false);
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 500 ms the launch is still pending; the 600 ms below bring the total to 1100 ms,
        // past one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
