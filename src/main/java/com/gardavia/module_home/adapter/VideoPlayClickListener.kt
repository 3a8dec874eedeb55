/*
 * Opens the video player route for a news item on click, making one navigation call per url whose
 * mediaType is 2 and passing that url as the player url. With a null item or no urls it does
 * nothing.
 */
package com.gardavia.module_home.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.v2.MallNews

internal class VideoPlayClickListener(private val news: MallNews?) : View.OnClickListener {
    override fun onClick(view: View?) {
        val urls = news?.urls
        if (null == urls || urls.isEmpty()) {
            return
        }
        for (url in urls) {
            if (url.mediaType == 2) {
                ARouter.getInstance().build("/module_base/videoPlayer").withString("VIDEO_PLAYER_URL", url.url).navigation()
            }
        }
    }

}
