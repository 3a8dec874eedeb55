/*
 * Shows a shop's media as a swipeable banner with a "current/total" counter, with the shop read
 * from the SHOP_INFO argument. initView depends on shopInfo having been loaded in onCreate, and it
 * builds the banner only when at least one media item exists. Tapping a page opens a full-screen
 * photo pager at that position, and page changes update the counter. Views are fetched through
 * findCachedViewById, whose cache is emptied in onDestroyView so a recreated view never gets stale
 * references.
 */
package com.gardavia.module_home.ui.activity.shop.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import app.util.ImageLoader

import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.hxBase.BaseFastFragment
import com.gardavia.module_base.photoview.PhotoViewPagerActivity
import com.gardavia.module_home.R
import com.stx.xhb.androidx.XBanner

class ShopBannerFragment : BaseFastFragment() {

    /**
     * Copy of the shop's media models that backs both the banner and the photo pager.
     */
    private var bannerUrls: MutableList<MediaUrlModel>? = mutableListOf()
    private var shopInfo: MPlzInfo? = null
    /**
     * The counter's denominator; it stays 0 when the shop has no media.
     */
    private var bannerCount = 0
    /**
     * Lazily created id-to-view cache that holds views from the current root only.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_shop_banner

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        if (shopInfo != null) {
            val urls = shopInfo?.urls
            if (urls != null && urls.size > 0) {
                // Cleared first so that running initView again does not duplicate entries.
                bannerUrls?.clear()
                for (model in urls) {
                    bannerUrls?.add(model)
                }
                val size = bannerUrls?.size
                if (size != null && size > 0) {
                    bannerCount = bannerUrls?.size!!
                    Log.i("TAG", "count：" + bannerCount)
                    (findCachedViewById(R.id.tvBannerSize) as TextView).text =
                        1.toString() + "/" + bannerCount
                    // The counter starts at 1/N, for example 1/3 for three items, and
                    // onPageSelected updates it afterwards.
                    setupBanner()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupBanner() {
        val banner = findCachedViewById(R.id.mShopBanner) as XBanner
        // Auto-play runs only with two or more items, so a single image stays still.
        banner.setAutoPlayAble(bannerUrls?.size!! > 1)
        bannerUrls?.let {
            banner.setBannerData(it)
        }
        banner.loadImage { _, model, view, _ ->
            val item = model as MediaUrlModel?
            if (item != null) {
                // Items without an xBannerUrl leave their page's ImageView unloaded.
                val url = item.xBannerUrl
                if (url != null) {
                    ImageLoader.loadPlain(
                        context,
                        url,
                        view as ImageView
                    )
                }
            }
        }
        banner.setOnItemClickListener { _: XBanner?, _: Any?, _: View?, position: Int ->
            val urls = arrayListOf<String>()
            for (model in bannerUrls!!) {
                // Null urls become empty strings, so list positions stay aligned with banner
                // positions for the pager.
                urls.add(model.url ?: "")
            }
            PhotoViewPagerActivity.start(context, urls, position, "FROM_SHOP")
        }
        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The position is zero-based: position 2 of 5 pages shows "3/5".
                Log.i("TAG", "onPageSelected：" + position)
                (findCachedViewById(R.id.tvBannerSize) as TextView).text =
                    (position + 1).toString() + "/" + bannerCount
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Read once at creation. Without this argument shopInfo stays null and the banner is
            // never set up.
            shopInfo = arguments?.getParcelable("SHOP_INFO")
        }
    }

    fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    /** Looks a view up in the fragment's root once and caches it by id. */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // Before the view exists or after it is destroyed, this returns null and caches
            // nothing.
            val root = getView() ?: return null
            // An id that is not found is stored as null, and because null entries count as absent,
            // the next call looks it up again.
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

}
