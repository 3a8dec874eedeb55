/*
 * Checks that RouteNavigator.openVideoPlayer starts the video player through ARouter with the URL
 * extra, and that ARouter injection fills the activity's field from that intent.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardavia.module_base.ui.PlayerVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteNavigatorTest {

    @Test
    public void routeStartsTheTableActivityWithItsExtrasAndInjectFillsAutowiredFields() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        String url = "http://127.0.0.1/video.mp4";

        RouteNavigator.openVideoPlayer(url);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("VIDEO_PLAYER_URL"));
        // The activity is only constructed with the started intent and its lifecycle is not run,
        // so videoUrl can come only from inject reading the extras.
        PlayerVideoActivity activity = Robolectric.buildActivity(PlayerVideoActivity.class, started).get();
        ARouter.getInstance().inject(activity);
        assertEquals(url, activity.videoUrl);
    }
}
