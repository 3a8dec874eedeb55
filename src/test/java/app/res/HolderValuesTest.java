/*
 * Parses every public entry in the app's public.xml and checks the id, drawable, string and mipmap
 * types. For each entry, R, each holder class that declares the same name, and the resource table
 * must all agree on the pinned number. A second test inflates a dialog layout by its holder number
 * and finds its views by holder ids.
 */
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The holder classes give ids, drawables, strings and mipmaps as fixed numbers; public.xml pins R and the
 * resources apk to them for every name the code uses. A number that drifts from R finds no view, or the wrong
 * one, at run time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HolderValuesTest {

    /**
     * Each row starts with the R class for one type, whose simple name (id, drawable, string,
     * mipmap) is matched against the type attribute. The other classes in a row are holders,
     * checked only for the names they declare.
     */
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
    public void everyPinnedNumberIsTheHoldersAndRs() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pub = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), StandardCharsets.UTF_8);
        // Only entries written exactly as type, name and id, in that order and with a lowercase
        // hex id, match; any other line shape is skipped rather than failed.
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]+)\"/>").matcher(pub);
        int checked = 0;
        while (m.find()) {
            String type = m.group(1), name = m.group(2);
            // Parsed as a long and then narrowed, so a hex id with the top bit set still becomes
            // its int bits instead of failing to parse.
            int pinned = (int) Long.parseLong(m.group(3), 16);
            for (Object[] group : HOLDERS) {
                Class<?> r = (Class<?>) group[0];
                if (!r.getSimpleName().equals(type)) continue;
                assertEquals("R." + type + "." + name, pinned, r.getField(name).getInt(null));
                for (int i = 1; i < group.length; i++) {
                    try {
                        // getDeclaredField finds a holder field of any visibility without looking
                        // at superclasses, and getInt(null) reads it as a static field.
                        Field f = ((Class<?>) group[i]).getDeclaredField(name);
                        assertEquals(group[i] + "." + name, pinned, f.getInt(null));
                    } catch (NoSuchFieldException unused) {
                        // this holder has no such name
                    }
                }
                // Resolving the number back through the running resources must give the same entry
                // name, so the number really exists in the resources apk under that name.
                assertEquals(name, res.getResourceEntryName(pinned));
                checked++;
            }
        }
        // Guards against the regex matching nothing: without it, an empty or reformatted
        // public.xml would pass with no checks made.
        assertTrue(checked > 1400);
    }

    @Test
    public void aDialogLayoutHoldsTheViewsItsClassLooksUp() {
        Application context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        // The layout is inflated by its holder number after the app theme is set. Its views are
        // then found through two different holder classes: the submit text must be non-empty and
        // the cancel view a TextView.
        View root = LayoutInflater.from(context).inflate(LayoutRes2.common_dialog, null);
        TextView submit = root.findViewById(app.ids.ViewIds.submit);
        assertTrue(submit.getText().length() > 0);
        assertTrue(root.findViewById(IdRes.cancel) instanceof TextView);
    }
}
