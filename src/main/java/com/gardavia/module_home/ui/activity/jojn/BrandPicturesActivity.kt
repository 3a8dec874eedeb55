/*
 * Screen reached through the route "/module/Brandpicture" that shows a brand's images on two
 * swipeable tabs, one for product pictures and one for store pictures. The generated Autowired
 * injector fills brandPicture from the intent. initView then splits it into its two URL lists and
 * hands each list to its own fragment. A MyFragmentPagerAdapter puts the two fragments in the
 * ViewPager, and MagicIndicatorHelper binds the tab strip to that same pager. With no
 * brandPicture, the header is still set up but the pager gets no adapter.
 */
package com.gardavia.module_home.ui.activity.jojn

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.info.MagicIndicatorHelper
import app.res2.DrawableResources
import app.res2.IdRes
import app.res2.LayoutRes2
import com.alibaba.android.arouter.facade.annotation.Route
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.bean.v2.BrandPicture
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_home.ui.activity.jojn.fragment.ProductImageFragment
import com.gardavia.module_home.ui.activity.jojn.fragment.StorePictureFragment

/**
 * 品牌图片
 */
@Route(path = "/module/Brandpicture")
class BrandPicturesActivity : BaseFastActivity() {

    @JvmField var brandPicture: BrandPicture? = null

    private var productUrls: ArrayList<String>? = null  //产品图片
    private var storeUrls: ArrayList<String>? = null    //门店图片

    private var fragments: MutableList<Fragment>? = null //数据源
    private val titles = listOf("产品图片", "门店图片")

    override fun getLayoutId() = LayoutRes2.brandpicture

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(IdRes.headerView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, DrawableResources.ic_back_black, false) { finish() }
        setHeaderTitle("品牌图片")
        // These empty lists are only placeholders; they are replaced below when brandPicture is
        // present.
        productUrls = ArrayList()
        storeUrls = ArrayList()
        brandPicture?.let {
            productUrls = it.productUrls
            storeUrls = it.storeUrls
            // 创建 Fragment
            fragments = ArrayList()
            (fragments as ArrayList<Fragment>).apply {
                // Fragments are added in the same order as titles, so tab 0 pairs with product
                // images and tab 1 with store images.
                add(ProductImageFragment.newInstance(productUrls))
                add(StorePictureFragment.newInstance(storeUrls))
            }
            val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments!!)
            findViewById<ViewPager>(IdRes.mBrandViewPager).adapter = adapter
            // Binds the tab labels from titles to the same ViewPager that received the adapter
            // above.
            MagicIndicatorHelper.bindFixedLineTabsListener(context,
                findViewById(IdRes.mBrandMagicIndicator), findViewById(IdRes.mBrandViewPager), titles
            )
        }

    }

}
