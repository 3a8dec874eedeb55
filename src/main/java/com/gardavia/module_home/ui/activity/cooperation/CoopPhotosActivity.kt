/*
 * Shows a cooperation project's media in two tabs: a ViewPager of CoopPhotosFragment pages joined
 * to a MagicIndicator tab strip, plus a header button for sharing. initView uses the fields filled
 * from the intent. It appends the video to the photo list, starts loading a share thumbnail and
 * gives the same list to every page. The share button needs shareBitmap to be ready, and
 * loadShareImage sets it either at once from the app logo or later from a Glide callback.
 */
package com.gardavia.module_home.ui.activity.cooperation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import app.info.MagicIndicatorHelper
import app.info.PopupHelper
import app.util.BitmapUtils
import app.util.ShareManager
import app.res2.DrawableResources
import app.res2.LayoutRes2

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.application.GlideHelper
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_home.ui.activity.cooperation.fragment.CoopPhotosFragment

import kotlinx.android.synthetic.main.activity_business_technology_photos.*

class CoopPhotosActivity : BaseFastActivity(), ShareManager.ShareListener{

    // The ARouter syringe sets these from intent extras, and @JvmField exposes them as plain
    // fields so it can assign them directly. Only the value FROM_COOP_SHOP changes the header
    // title.
    @JvmField
    var fromType: String? = null

    @JvmField
    var videoUrl: String? = null

    @JvmField
    var photoList: ArrayList<MediaUrlModel>? = null

    @JvmField
    var infoTitle: String? = null

    @JvmField
    var infoContent: String? = null

    private var shareHelper: ShareManager? = null
    // Thumbnail passed to WeChat sharing; it is null until loadShareImage succeeds and is checked
    // for recycling before each share.
    private var shareBitmap: Bitmap? = null

    private val fragments = ArrayList<Fragment>()
    // Each index becomes a page's mediaType, and the page at index 0 is the one that keeps .mp4
    // items.
    private val titleArray = arrayOf("视频", "图片")
    private val titleList = titleArray.toList()

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_business_technology_photos
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }
    override fun initView(savedInstanceState: Bundle?) {
        shareHelper = ShareManager.getInstance(this, this@CoopPhotosActivity)

        setHeaderIcon(Constant.Position.LEFT, DrawableResources.ic_back_black, false, {finish()})
        setHeaderIcon(Constant.Position.RIGHT, DrawableResources.investmentdetails_share, false, {onShareClick()})

        if (fromType == "FROM_COOP_SHOP") {
            setHeaderTitle("商铺图片")
        }else{
            setHeaderTitle("技术图片")
        }

        // The video joins the list as an item with mediaType 1; if photoList is null, the video is
        // dropped and the pages get no list.
        videoUrl?.let {
            photoList?.add(MediaUrlModel(it).apply { mediaType = 1})
        }

        loadShareImage()

        for (i in titleList.indices) {
            // Every page receives the same list and filters it itself by index.
            val fragment = CoopPhotosFragment.newInstance(i, titleList[i], photoList)
            fragments.add(fragment)
        }

        val pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)

        mViewPager.adapter = pagerAdapter
        MagicIndicatorHelper.bindFixedLineTabsSmall(context, mMagicIndicator, mViewPager, titleList)
    }

    /** Loads the share thumbnail from the video or first photo URL, falling back to the app logo. */
    private fun loadShareImage() {
        // Prefers videoUrl, then the first photo's url, else null. For example, videoUrl null with
        // photos [a.jpg] gives a.jpg, and both absent gives null and the logo branch.
        val imageUrl = if (videoUrl.isNullOrEmpty() || videoUrl.equals("")) {
            if ((photoList?.size?:0) > 0){
                photoList?.get(0)?.url
            }else{
                null
            }
        } else {
            videoUrl
        }

        if (imageUrl != null){
            // The load is asynchronous: shareBitmap, sized 150x150, is set only when
            // onResourceReady fires, and a failed load leaves it unchanged.
            GlideHelper.getGlideRequests(context).asBitmap().override(150, 150).load(imageUrl).apply(RequestOptions())
                .into(object : CustomTarget<Bitmap>(){
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        shareBitmap = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }else{
            // This fallback runs synchronously, so shareBitmap is set before the method returns.
            shareBitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(resources,
                DrawableResources.ic_client_logo),150,150)
        }
    }

    private fun onShareClick() {
        // Reloads only when there is no usable bitmap. A Glide reload finishes later, so the check
        // below may still return and the popup appears only on a later click, while the logo
        // fallback is ready at once.
        if (shareBitmap != null){
            if (shareBitmap!!.isRecycled) {
                loadShareImage()
            }
        }else{
            loadShareImage()
        }

        if (shareBitmap == null || shareBitmap!!.isRecycled) {
            return
        }

        PopupHelper.showSharePopup(this@CoopPhotosActivity, object : PopupHelper.ShareClickListener{
            override fun onWeChatClick(view: View?, popupWindow: CommonPopupWindow?) {
                // The WeChat and friends handlers differ only in their final argument; QQ sharing
                // takes no bitmap.
                shareHelper?.shareWebpageToWeChat("http://m.photoshare.example/", infoTitle, shareBitmap,
                    infoContent, 0)
                popupWindow?.dismiss()
            }

            override fun onFriendsClick(view: View?, popupWindow: CommonPopupWindow?) {
                shareHelper?.shareWebpageToWeChat("http://m.photoshare.example/", infoTitle, shareBitmap,
                    infoContent, 1)
                popupWindow?.dismiss()
            }

            override fun onQqClick(view: View?, popupWindow: CommonPopupWindow?) {
                shareHelper?.shareWebpageToQQ(this@CoopPhotosActivity, infoTitle, "http://m.photoshare.example/",
                    infoContent, 0)
                popupWindow?.dismiss()
            }

        })
    }

    // The share result callbacks only log.
    override fun onCancel() {
        Log.i("TAG", "onCancel:")
    }

    override fun onComplete(result: Any?) {
        Log.i("TAG", "onComplete:")
    }

    override fun onError(message: String?) {
        Log.i("TAG", "onError:")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share manager obtained in initView.
        shareHelper?.release()
    }
}
