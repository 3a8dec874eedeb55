/*
 * Lets a user attach photos to seven fixed shop license slots and a growable grid of extra slots,
 * upload them, and pass the resulting URLs back to the caller. Tapping a slot records which grid
 * and slot was chosen and opens the camera or gallery, and onActivityResult writes the picked
 * image's compressed path into that slot. Saving asks the presenter for signed upload URLs, and
 * saveUploadedUrl uploads each file on a background thread, shop slots first (uploadStep 1) and
 * extra slots second (uploadStep 2). When the uploaded count reaches the expected count,
 * licensePost is posted on LiveEventBus and the screen finishes.
 */
package com.gardavia.module_release.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.info.PopupHelper
import app.net.upload.HttpUploader
import app.util.ImageLoader
import app.util.ViewUtils
import app.util.MediaFileUtils
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.presenter2.UploadUrlPresenter
import app.promotion.view.UploadListCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.gardavia.module_base.bean.release.LicenseUrl
import com.gardavia.module_base.bean.release.LicenseUrlPost
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.UploadFileBean
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import java.io.File

class LicenseActivity : BaseReleaseMvpActivity<UploadUrlPresenter>(), UploadListCallback {

    /**
     * Set from the launch Intent by the injector; its licenseUrls preset the shop slots, and it is
     * created or updated before being posted back.
     */
    @JvmField
    var licensePost: LicenseUrlPost? = null
    /**
     * The fixed shop slots; created in initView and refilled by initShopLicenses, so it is
     * non-null once initView has run.
     */
    private var shopLicenses: MutableList<LicenseUrl> ?= null
    private var shopAdapter: LicenseAdapter ?=null
    /**
     * Adapter index of the last tapped slot; onActivityResult matches it against each slot's
     * position field.
     */
    private var clickedPosition = 0

    private var moreAdapter: LicenseAdapter?=null
    /**
     * Extra slots; starts with one slot from initMoreList and grows by one for each tap on the add
     * text.
     */
    private var moreLicenses:MutableList<LicenseUrl> = ArrayList()
    /**
     * Result entries built after each successful upload, from both shop and extra slots; this is
     * the list licensePost carries back.
     */
    private var shopLicenseUrls:MutableList<LicenseUrl?> = ArrayList()

    @JvmField
    var from:String?=null

    /**
     * Passed to MediaFileUtils by both pickers: 3 when the tapped position is -1, otherwise 1.
     */
    private var pickerMode = 1
    /**
     * Handed to the camera and gallery pickers, and added to when clickedPosition is -1.
     */
    private var selectedMedia = ArrayList<LocalMedia>()

    private val allSelectedMedia = ArrayList<LocalMedia>()

    /**
     * One entry per extra pick; its size is the number of step-2 uploads that must finish before
     * the result is posted.
     */
    private val moreSelectedMedia = ArrayList<LocalMedia>()

    /**
     * Styled URLs of finished uploads for extra slots (moreList) and shop slots (shopList); their
     * sizes are compared with the expected counts to detect completion.
     */
    private var moreList = ArrayList<String>()
    private var shopList = ArrayList<String>()
    /**
     * 1 when a shop slot was tapped, 2 for an extra slot; decides which list onActivityResult
     * updates.
     */
    private  var clickType = 1
    /**
     * Number of shop slots holding a local file, recomputed after each shop pick; step 1 is
     * complete when shopList reaches this size.
     */
    private var pendingUploadCount = 0
    private var uploadPosition = 0
    /**
     * 1 while shop files upload, 2 while extra files upload; onUploadUrlsLoaded and
     * saveUploadedUrl read it to pick the list to match against.
     */
    private var uploadStep = 1

    /**
     * Created on first use by getViewById.
     */
    private var viewCache: HashMap<Int, View?>? = null
    override fun injectComponent() {
        buildComponent().injectLicenseActivity(this)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_shopping_mall_license
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, Drawables.ic_back_black, false) { finish() }

        // An empty or unrecognised from leaves the header title unset.
        if (!TextUtils.isEmpty(from)) {
            when(from){
                "PUBLISHER_FROM_SHOP"->setHeaderTitle("商铺证照")
                "PUBLISHER_FROM_MALL"->setHeaderTitle("商场证照")
                "PUBLISHER_FROM_COOP_SHOP"->setHeaderTitle("商铺证照")
            }
        }

        shopLicenses = ArrayList()

        // Every branch starts from the seven empty slots; only a non-empty posted list then
        // overlays saved entries on them.
        if (licensePost == null || licensePost!!.licenseUrls == null || licensePost!!.licenseUrls!!.size <= 0) {
            initShopLicenses()
        }else{
            val urlPosts = licensePost!!.licenseUrls
            if (null != urlPosts && urlPosts.size > 0) {
                initShopLicenses()
                for (licenseUrl in urlPosts) {
                    for (userLicense in shopLicenses!!) {
                        if(licenseUrl.position == userLicense.position){
                            userLicense.title = licenseUrl.title
                            userLicense.url = licenseUrl.url
                            userLicense.path = licenseUrl.url
                            userLicense.style = licenseUrl.style
                            userLicense.status = 2
                        }
                    }
                    shopAdapter?.setNewInstance(shopLicenses)
                    shopAdapter?.notifyDataSetChanged()
                }
            }else{
                initShopLicenses()
            }
        }

        // The adapter wraps the shopLicenses list itself, so later edits to the slot objects
        // appear after notifyDataSetChanged.
        shopAdapter = LicenseAdapter(LayoutIds.adapter_license, shopLicenses)
        (getViewById(ViewIds.shop_license_recyclerView) as RecyclerView).layoutManager = GridLayoutManager(this, 3)//3 columns
        (getViewById(ViewIds.shop_license_recyclerView) as RecyclerView).isNestedScrollingEnabled = false
        (getViewById(ViewIds.shop_license_recyclerView) as RecyclerView).adapter = shopAdapter
        shopAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            // Shop taps report clickType 1 with the adapter index, which equals the slot position
            // because positions run 0 to 6 in list order.
            showPhotoPopup(1, i)
        }})

        initMoreList()


        (getViewById(ViewIds.shop_license_more_tv) as TextView).setOnClickListener {
            if (moreAdapter != null){
                // The new slot's second argument is the current item count, so with two extra
                // slots present the next one gets 2 and positions keep matching adapter indices.
                val licenseUrl = LicenseUrl("其他", moreAdapter!!.itemCount, Drawables.report_upload, "", "", 98, 0)
                moreLicenses.add(licenseUrl)

                moreAdapter!!.notifyDataSetChanged()
            }
        }

        (getViewById(ViewIds.shop_license_save) as TextView).setOnClickListener {
            // isFastClick stops a double tap from starting two uploads.
            if (ViewUtils.isFastClick()) return@setOnClickListener
            if (shopLicenses == null || shopLicenses!!.size == 0) {
                showShortToast("请选择证件照")
            } else {
                // With nothing new to upload the existing result is posted first; the upload request still follows
                if (pendingUploadCount == 0) {
                    if (licensePost?.licenseUrls == null) {
                        showShortToast("请选择证件照")
                        return@setOnClickListener
                    }

                    if (licensePost!!.licenseUrls == null || licensePost!!.licenseUrls!!.size <= 0) {
                        showShortToast("请选择证件照")
                        return@setOnClickListener
                    } else {
                        finishWithResult()
                    }
                }
                // shopLicenses is non-empty here, so step 1 always starts; uploadLicenseFiles
                // leaves out slots that lack an existing local file.
                if (null != shopLicenses && shopLicenses!!.size > 0) {
                    showLoadingDialog("图片上传中...")
                    uploadStep = 1
                    uploadLicenseFiles(shopLicenses)
                }
            }
        }
    }

    private fun initMoreList() {
        // The first extra slot takes position 0 and style 8; slots added later use style 98.
        val licenseUrl = LicenseUrl("其他", 0, Drawables.report_upload, "", "", 8, 0)
        moreLicenses.add(licenseUrl)
        moreAdapter = LicenseAdapter(LayoutIds.adapter_license, moreLicenses)
        (getViewById(ViewIds.license_more_recyclerView) as RecyclerView).layoutManager = GridLayoutManager(this, 3)//3 columns
        (getViewById(ViewIds.license_more_recyclerView) as RecyclerView).isNestedScrollingEnabled = false
        (getViewById(ViewIds.license_more_recyclerView) as RecyclerView).adapter = moreAdapter
        moreAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            // Extra-slot taps report clickType 2.
            showPhotoPopup(2,i)
        }})
    }

    private fun initShopLicenses() {
        // Clearing first means a repeated call never leaves more than seven slots.
        shopLicenses?.clear()
        shopLicenses?.add(LicenseUrl("营业证照", 0, Drawables.report_upload, "", "", 1, 0))
        shopLicenses?.add(LicenseUrl("卫生许可证", 1, Drawables.report_upload, "", "", 2, 0))
        shopLicenses?.add(LicenseUrl("餐饮许可证", 2, Drawables.report_upload, "", "", 3, 0))
        shopLicenses?.add(LicenseUrl("房屋产权证", 3, Drawables.report_upload, "", "", 4, 0))
        shopLicenses?.add(LicenseUrl("商铺租赁合同", 4, Drawables.report_upload, "", "", 5, 0))
        shopLicenses?.add(LicenseUrl("食品加工许可证", 5, Drawables.report_upload, "", "", 6, 0))
        shopLicenses?.add(LicenseUrl("食品经营许可证", 6, Drawables.report_upload, "", "", 7, 0))
    }

    /**
     * Only hides the loading dialog; the upload counters keep their values.
     */
    override fun onError(message: String?) {
        dismissLoadingDialog()
    }


    /**
     * Each returned signed URL is paired with every slot in the current step's list whose local
     * path has the same file name; for example, a fileName of a.jpg matches a slot with path
     * /cache/a.jpg. If two slots share a file name, both are uploaded to that URL.
     */
    override fun onUploadUrlsLoaded(resp: PlzListResp<UploadUrl>) {
        if (resp.isSuccessful) {
            val result = resp.result

            // A successful reply with no entries starts no uploads.
            if (null != result && result.size > 0) {
                if (uploadStep==1){
                    for ( plzUrl in result){
                        for (licenseUrl in shopLicenses!!){
                            if (licenseUrl.isLocalPath() && File(licenseUrl.path).name==plzUrl?.fileName){
                                saveUploadedUrl(plzUrl?.uploadUrl, licenseUrl.position , licenseUrl.path!!)
                            }
                        }
                    }
                }else{

                    for ( plzUrl in result){
                        for (licenseUrl in moreLicenses){
                            if (licenseUrl.isLocalPath() && File(licenseUrl.path).name==plzUrl?.fileName){
                                saveUploadedUrl(plzUrl?.uploadUrl, licenseUrl.position , licenseUrl.path!!)
                            }
                        }
                    }

                }
            }
        } else {
            // A failed reply closes the dialog and shows the server's message.
            dismissLoadingDialog()
            showShortToast(resp.message)
        }
    }

    private fun openCamera() {
        // Takes the same arguments as openAlbum, so both sources share selectedMedia and
        // pickerMode.
        MediaFileUtils.openCamera(this, selectedMedia, 1, pickerMode, false)

    }

    private fun openAlbum() {
        MediaFileUtils.openGallery(this, selectedMedia, 1, pickerMode, false)

    }

    private fun countPendingUploads(): Int {
        if (shopLicenses == null || shopLicenses!!.size <= 0) return 0
        var count = 0
        for (license in shopLicenses!!) {
            if (TextUtils.isEmpty(license.path)) {
                continue
            }
            val path = license.path
            if (path!!.startsWith("http://") || path.startsWith("https://")) continue
            count++
        }
        return count
    }

    /**
     * Only a successful CHOOSE_REQUEST with at least one item is handled, and only the first
     * item's compressed path is written into a slot.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selects = PictureSelector.obtainMultipleResult(data)
                    if (null != selects && selects.size > 0) {

                        var compressPath = MediaFileUtils.getCompressPath(selects[0])
                        if(clickType == 1 ){
                            // A position of -1 adds the picks to selectedMedia instead of filling
                            // a slot.
                            if (clickedPosition == -1){
                                selectedMedia.addAll(selects)
                            }else{
                                //商场证照
                                Log.i("TAG", "compressPath："+compressPath)
                                for (licenseUrl in shopLicenses!!){
                                    // Matches on the position field; for shop slots this equals
                                    // the adapter index.
                                    if (clickedPosition == licenseUrl.position){
                                        licenseUrl.path = compressPath
                                        licenseUrl.status = 1
                                    }
                                }

                                shopAdapter?.setNewInstance(shopLicenses)
                                shopAdapter?.notifyDataSetChanged()
                                // The count is redone after each shop pick: filling an empty slot
                                // raises it, while replacing an existing local path leaves it
                                // unchanged.
                                pendingUploadCount = countPendingUploads()
                            }
                        }else{
                            //其他证照
                            for (licenseUrl in moreLicenses){
                                // Extra-slot positions are assigned from the item count, so this
                                // match also uses the adapter index.
                                if (clickedPosition == licenseUrl.position){
                                    licenseUrl.path = compressPath
                                    licenseUrl.status = 1
                                }
                            }

                            moreSelectedMedia.add(selects[0])

                            Log.i("TAG", "moreList:"+moreSelectedMedia.size)

                            moreAdapter?.setNewInstance(moreLicenses)
                            moreAdapter?.notifyDataSetChanged()
                        }
                        // Every pick is recorded in allSelectedMedia, whichever grid it went to.
                        for (media in selects) {
                            allSelectedMedia.add(media)
                        }
                    }
                }
            }
        }
    }

    /**
     * Records which grid (i) and which slot (position) the next picker result belongs to, then
     * offers album or camera; each choice opens its picker and dismisses the popup.
     */
    private fun showPhotoPopup(i: Int , position: Int) {
        clickType = i
        clickedPosition = position

        Log.i("TAG", "statusPos:"+clickedPosition)

        pickerMode = if (position == -1) 3 else 1
        PopupHelper.showBottomDialog(this, object : PopupHelper.PhotoSourceListener {
            override fun onAlbumClick(contentView: View?, commonPopupWindow: CommonPopupWindow?) {
                openAlbum()
                commonPopupWindow?.dismiss()
            }

            override fun onCameraClick(contentView: View?, commonPopupWindow: CommonPopupWindow?) {
                openCamera()
                commonPopupWindow?.dismiss()
            }
        })
    }

    /**
     * Builds the request for signed URLs: one UploadFileBean per slot whose path names an existing
     * file, identified by file name, so remote URLs and empty slots are not requested.
     */
    private fun uploadLicenseFiles(data: MutableList<LicenseUrl>?) {
        val fileBeans = ArrayList<UploadFileBean>()

        for ( licenseUrl in data!!){
            if (TextUtils.isEmpty(licenseUrl.path)) {
                continue
            }

            val file = File(licenseUrl.path!!)
            if (file.exists()) {
                fileBeans.add(UploadFileBean(file.name, 2))
            }
        }

        val params = HashMap<String, Any>()
        params["list"] = fileBeans
        presenter?.loadUploadUrls(params)
    }

    private fun buildStyledUrl(url: String): String? {
        val arr = url.split("?").toTypedArray()
        return if (arr.isNotEmpty()) arr[0] + "?x-oss-process=style/cert_style" else null
    }

    // Uploads the file to the given signed URL, then records the styled URL for the license at pos
    private fun saveUploadedUrl(url: String?,pos: Int, path: String?) {
        uploadPosition = pos
        if (null == url) return
        // The upload runs off the main thread; adapter refreshes and the final post go back
        // through runOnUiThread.
        Thread(Runnable {
            val responseCode = HttpUploader.upload(url, path!!)
            // When HttpUploader returns -1, this file skips all of the bookkeeping below.
            if (responseCode != -1) {
                val actualUrl = buildStyledUrl(url)
                if (uploadStep == 1) {
                    if (actualUrl != null) shopList.add(actualUrl)
                    if (null != shopLicenses && shopLicenses!!.size > 0) {
                        for (licenseUrl in shopLicenses!!) {
                            // The slot keeps its local path but gains the styled url, and a
                            // separate copy with status 2 goes into shopLicenseUrls.
                            if (licenseUrl.position == pos){

                                val styledLicense=  LicenseUrl()
                                styledLicense.title = licenseUrl.title
                                styledLicense.position = licenseUrl.position
                                styledLicense.url = actualUrl
                                styledLicense.style = licenseUrl.style
                                styledLicense.status = 2
                                licenseUrl.url = actualUrl
                                shopLicenseUrls.add(styledLicense)
                            }
                        }
                        Log.i("TAG", "licenseUrls："+shopLicenseUrls)

                        runOnUiThread(Runnable {
                            shopAdapter?.setNewInstance(shopLicenses)
                            shopAdapter?.notifyDataSetChanged()
                        })

                        // Step 1 ends when every counted local shop file has been uploaded; with 3
                        // pending files, the third success reaches this point. If extra slots hold
                        // picks, they go through the same request cycle as step 2; otherwise the
                        // result is posted now.
                        if (pendingUploadCount == shopList.size) {
                            if (moreSelectedMedia.size > 0 && moreLicenses.size>0){
                                uploadStep = 2

                                uploadLicenseFiles(moreLicenses)
                            }else{
                                runOnUiThread(Runnable {
                                    dismissLoadingDialog()
                                    if (licensePost == null) {
                                        licensePost = LicenseUrlPost()
                                    }
                                    licensePost?.licenseUrls = shopLicenseUrls
                                    finishWithResult()
                                })
                            }
                        }
                    }
                }else{
                    // Step 2 appends to the same shopLicenseUrls, so the posted list holds shop
                    // entries followed by extra entries.
                    if (actualUrl != null) moreList.add(actualUrl)

                    if (moreLicenses.size > 0) {
                        for (licenseUrl in moreLicenses) {
                            if (licenseUrl.position == pos){
                                val styledLicense=  LicenseUrl()
                                styledLicense.title = licenseUrl.title
                                styledLicense.position = licenseUrl.position
                                styledLicense.url = actualUrl
                                styledLicense.style = licenseUrl.style
                                styledLicense.status = 2
                                licenseUrl.url = actualUrl
                                shopLicenseUrls.add(styledLicense)
                            }
                        }

                        runOnUiThread(Runnable {
                            moreAdapter?.setNewInstance(moreLicenses)
                            moreAdapter?.notifyDataSetChanged()
                        })

                        // Step 2 ends when the number of finished uploads equals the number of
                        // extra picks.
                        if (moreSelectedMedia.size == moreList.size) {
                            runOnUiThread(Runnable {
                                dismissLoadingDialog()
                                if (licensePost == null) {
                                    licensePost = LicenseUrlPost()
                                }
                                licensePost?.licenseUrls = shopLicenseUrls
                                finishWithResult()
                            })
                        }
                    }
                }
            }
        }).start()
    }

    /**
     * Posts licensePost on POST_PUBLISHER_BACK_LICENSE and closes the screen; it is reached from
     * save when nothing is pending, or after the last upload.
     */
    private fun finishWithResult() {
        showShortToast("上传成功")
        Log.i("TAG", "mDatas："+shopLicenses)
        LiveEventBus.get<LicenseUrlPost>("POST_PUBLISHER_BACK_LICENSE").post(licensePost)
        finish()
    }


    /**
     * Draws a slot's title and image: status 1 shows the picked local file, 2 the remote url, and
     * any other value the slot's resId drawable.
     */
    private inner class LicenseAdapter (layoutResId: Int, data: MutableList<LicenseUrl>?) : BaseQuickAdapter<LicenseUrl, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: LicenseUrl) {
            helper.setText(ViewIds.adapter_license_title, item.title)
            val imageView = helper.itemView.findViewById<ImageView>(ViewIds.adapter_license_imag)
            when(item.status){
                1->ImageLoader.loadRounded(this@LicenseActivity.context,item.path,imageView)
                2->ImageLoader.loadRounded(this@LicenseActivity.context,item.url,imageView)
                else->imageView.setImageResource(item.resId)
            }
        }
    }

    /**
     * Returns the cached view for id, looking it up on first use; a null lookup is stored but
     * retried on the next call, because a null entry reads the same as a missing one.
     */
    fun getViewById(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
