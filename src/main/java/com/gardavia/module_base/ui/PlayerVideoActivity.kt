package com.gardavia.module_base.ui

import android.os.Bundle
import android.view.View

import app.res.ColorRes
import app.res.DrawableIds
import app.res.IdRes
import app.res.LayoutRes2

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant.Position

import java.util.HashMap

/**
 * @description：视频播放
 */
class PlayerVideoActivity : BaseFastActivity() {
    @JvmField
    var videoUrl: String? = null

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_player_video
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar.statusBarColor(ColorRes.transparent).titleBar(IdRes.headerView)
                .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Position.LEFT, DrawableIds.ic_back, false) { finish() }
        setHeaderTitle("")


        // 使用代理地址播放


        val proxy = AppApplication.getProxy(this)
        // Playback goes through the proxy's URL instead of videoUrl itself. videoUrl is still null
        // when the launching intent had no URL extra.
        val proxyUrl = proxy.getProxyUrl(videoUrl)
        (getCachedView(IdRes.mJzvdPlayer) as JzvdStd).setUp(proxyUrl, "", 0)
        (getCachedView(IdRes.mJzvdPlayer) as JzvdStd).startVideo()

    }


    override fun onBackPressed() {
        // True means the player handled back itself, so the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every Jzvd player, not only this screen's.
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses and resumes with the activity's lifecycle.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }


    private var viewCache: HashMap<Int, View>? = null

    /**
     * Lookups are cached by view id. A lookup that finds no view stores null, so the next call
     * searches again.
     */
    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

}
