package app.res;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gardavia.plz.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The holder classes give ids, drawables, strings and mipmaps as fixed numbers; public.xml pins R and the
 * resources apk to them. A number that drifts from R finds no view, or the wrong one, at run time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HolderValuesTest {

    private static final Object[][] HOLDERS = {
            {R.id.class, app.ids.ViewIds.class, app.res3.ViewIds.class, app.res2.IdRes.class,
                    app.ui.ids.ResourceIds.class, app.res.IdRes.class, app.lib.home.IdRes.class,
                    app.core.home.HomeIds.class, app.modules.release.ViewIds.class, app.modules.user.ViewIds.class,
                    com.app.home.R2.id.class},
            {R.drawable.class, app.ids.DrawableIds.class, app.res3.Drawables.class,
                    app.res2.DrawableResources.class, app.res.DrawableIds.class, app.core.home.HomeDrawables.class},
            {R.string.class, app.ids.StringIds.class, app.res3.StringRes.class, app.res2.StringResources.class,
                    app.res.StringRes.class},
            {R.mipmap.class, app.ids.CameraIds.class, app.res3.DrawableRes2.class},
    };

    @Test
    public void holderNumbersAreTheAppsResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Object[] group : HOLDERS) {
            Class<?> r = (Class<?>) group[0];
            for (int i = 1; i < group.length; i++) {
                for (Field f : ((Class<?>) group[i]).getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    Field rf;
                    try {
                        rf = r.getField(f.getName());
                    } catch (NoSuchFieldException unused) {
                        continue; // a name the app has no resource for
                    }
                    int value = f.getInt(null);
                    assertEquals(group[i] + "." + f.getName(), rf.getInt(null), value);
                    assertEquals(f.getName(), res.getResourceEntryName(value));
                    checked++;
                }
            }
        }
        assertTrue(checked > 2000);
    }

    @Test
    public void aDialogLayoutHoldsTheViewsItsClassLooksUp() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        View root = LayoutInflater.from(app).inflate(LayoutRes2.common_dialog, null);
        TextView submit = root.findViewById(app.ids.ViewIds.submit);
        assertTrue(submit.getText().length() > 0);
        assertTrue(root.findViewById(IdRes.cancel) instanceof TextView);
    }
}
