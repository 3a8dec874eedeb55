/*
 * Navigates to the web view route with a content type and a title, as a banner would. The started
 * activity then runs through its lifecycle, and the test checks the header text and the URL its
 * WebView loaded.
 */
package com.gardavia.module_base.ui;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardavia.module_base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen, opened the way the banners open it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void bannerOpensServicePageWithItsTitle() {
        ARouter.getInstance().build("/module_base/WebView")
                .withInt("contentType", 4)
                .withString("title", "示例找铺服务")
                .navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        // setup drives the activity from create through resume, so the title and the page load set
        // there are visible to the shadow checks. The URL is checked only by its ending.
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("示例找铺服务", ((TextView) screen.findViewById(R.id.tv_header_title)).getText().toString());
        String url = shadowOf((WebView) screen.findViewById(R.id.pbWebView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("find-shop-service"));
    }
}
