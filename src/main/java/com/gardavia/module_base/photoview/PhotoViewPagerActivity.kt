/*
 * Shows a swipeable full-screen gallery. start packs a URL list, a starting index and a source tag
 * into intent extras, and handleExtras unpacks them into fields. initView then builds a
 * PhotoPagerAdapter over the list, jumps to the start index and keeps a "current/total" counter up
 * to date while paging. The toolbar's back arrow runs the same path as a system back press.
 */
package com.gardavia.module_base.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.gardavia.module_base.R
import com.gardavia.module_base.adapter.PhotoPagerAdapter
import com.gardavia.module_base.hxBase.BaseFastActivity

class PhotoViewPagerActivity : BaseFastActivity() {

    private var imageUrls = arrayListOf<String>()
    private var position = 0
    private var from: String? = "default"

    override fun handleExtras(bundle: Bundle?) {
        // The !! requires both the bundle and the list to be present. A null list passed to start
        // makes this throw NullPointerException.
        this.imageUrls = bundle?.getStringArrayList(extraImagesKey)!!
        position = bundle!!.getInt(extraPosition, 0)
        // This replaces the "default" value. If the extra is missing, from becomes null.
        this.from = bundle.getString(extraFrom)
    }

    override fun getLayoutId(): Int = R.layout.activity_photo_view_pager

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar.statusBarColor(R.color.actionbar_color)
            .titleBar(R.id.toolbar)
            .init()
    }

    override fun isImmersionBarEnabled(): Boolean = true
    override fun initView(bundle: Bundle?) {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val adapter = PhotoPagerAdapter(
            supportFragmentManager,
            imageUrls,
            from
        )
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // Passing false jumps straight to the start page without the scroll animation.
        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(position, false)
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the field in step with the visible page.
                this@PhotoViewPagerActivity.position = position
            }

            @SuppressLint("SetTextI18n")
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The counter is 1-based, so index 2 of 5 images shows "3/5". It updates on every
                // scroll callback, and mid-swipe it shows the page on the left.
                findViewById<TextView>(R.id.tv_num).text =
                    "${position + 1}/${imageUrls.size}"
            }

        })
    }

    companion object {
        /**
         * start and handleExtras read and write the extras through these same keys.
         */
        private val extraImagesKey = "IMAGES_URLS_LIST"
        private val extraPosition = "Position"
        private val extraFrom = "from"
        fun start(context: Context, list: ArrayList<String>?, position: Int, from: String?) {
            val intent = Intent(context, PhotoViewPagerActivity::class.java)
            val bundle = Bundle()
            bundle.putStringArrayList(extraImagesKey, list)
            bundle.putInt(extraPosition, position)
            bundle.putString(extraFrom, from)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
