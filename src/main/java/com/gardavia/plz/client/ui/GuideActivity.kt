/*
 * Shows a swipeable guide built from three local drawables in an XBanner. An enter button is
 * visible only while the last page is showing, and tapping it stores is_first as false, routes to
 * the main module activity and closes this screen. initView looks up both views, then sets the
 * data list, the image loader and both listeners.
 */
package com.gardavia.plz.client.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.util.PreferenceHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.LocalImageInfo
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.plz.client.R
import com.stx.xhb.androidx.XBanner

class GuideActivity : BaseFastActivity() {
    private var banner: XBanner? = null
    private var startAppImage: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.navigation_color)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        banner = findViewById(R.id.guide_XBanner)
        startAppImage = findViewById(R.id.iv_start_app)
        //本地图片
        val images: MutableList<Any> = ArrayList()
        images.add(LocalImageInfo(R.drawable.ic_guide_one))
        images.add(LocalImageInfo(R.drawable.ic_guide_two))
        images.add(LocalImageInfo(R.drawable.ic_guide_three))
        banner?.let {
            it.setBannerData(images)
        }
        banner?.let {
            it.loadImage(BannerImageLoader)
        }
        banner?.let {
            it.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // This runs on every scroll step, so the button and the indicator dots flip as
                    // soon as the reported position changes, not only when a page settles. The
                    // last guide page is detected by comparing the position with getRealCount()
                    // minus one.
                    if (position == banner?.getRealCount()!! - 1) {
                        //滑到最后一张时，显示进入应用按钮并隐藏指示点
                        startAppImage?.let {
                            it.setVisibility(View.VISIBLE)
                        }
                        banner?.setPointsIsVisible(false)
                    } else {
                        //滑动到其他页面时，设置为影藏
                        startAppImage?.let {
                            it.setVisibility(View.GONE)
                        }
                        banner?.setPointsIsVisible(true)
                    }
                }
            })
        }
        //进入应用按钮
        startAppImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // is_first is set to false before navigating, and finish() then removes the guide
                // from the back stack, so going back from the main screen does not return here.
                PreferenceHelper.getInstance().putBoolean("is_first", false)
                ARouter.getInstance().build("/module_main/MainActiity").navigation()
                finish()
            }
        })
    }


    /**
     * 加载图片
     */
    private object BannerImageLoader : XBanner.XBannerAdapter {
        override fun loadBanner(
            banner: XBanner?,
            model: Any?,
            view: View?,
            position: Int
        ) {
            // Both casts rely on initView having supplied only LocalImageInfo models and the
            // banner handing over ImageViews. xBannerUrl is used as a drawable resource id.
            val imageView = view as ImageView
            val localImageInfo = model as LocalImageInfo
            imageView.setImageResource(localImageInfo.xBannerUrl)
        }
    }
}
