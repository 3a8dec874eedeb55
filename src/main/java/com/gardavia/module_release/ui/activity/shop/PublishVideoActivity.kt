/*
 * Lets the user pick or record one video, compresses it, fetches an upload URL, uploads the file
 * and hands the result back to other screens. Tapping the preview opens a source popup, and
 * onActivityResult keeps the newest pick in selectedMedia. Saving runs submitVideo, then the
 * storage permission grant, compressSelectedVideo, requestUploadUrl, the onUploadUrlsLoaded
 * callback and finally uploadFileToOss on its own thread. videoPath carries the chosen file from
 * requestUploadUrl to the upload thread. publishUrl comes from the intent or is created on
 * success, and it is posted on the POST_PUBLISHER_BACK_VIDEO LiveEventBus key just before the
 * screen finishes.
 */
package com.gardavia.module_release.ui.activity.shop

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.info.PopupHelper
import app.net.upload.HttpUploader
import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils
import app.util.MediaFileUtils
import app.core.release.R
import app.presenter2.UploadPresenter
import app.promotion.view.UploadUrlCallback
import com.hw.videoprocessor.VideoProcessor
import com.hw.videoprocessor.util.VideoProgressListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.gardavia.module_base.bean.release.PublishUrl
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.UploadFileBean
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PublishVideoActivity : BaseReleaseMvpActivity<UploadPresenter>() , UploadUrlCallback{

    /**
     * Media waiting to be uploaded; onActivityResult replaces its contents with the newest pick,
     * and an empty list makes submitVideo fall back to publishUrl.
     */
    private val selectedMedia: MutableList<LocalMedia> = ArrayList()
    /**
     * Created on first use by getCachedView.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Set by the ARouter injector from the FROM extra; initView maps it to a header title and hint
     * text.
     */
    @JvmField
    var fromType: String? = null

    private var videoView: ImageView? = null
    private var saveView: TextView? = null
    private var arrowView: ImageView? = null
    /**
     * Set by requestUploadUrl to the file being uploaded, which is either the compressed copy or
     * the original; the upload thread reads it only when it starts running.
     */
    private var videoPath: String? = null

    /**
     * Looks a view up once and reuses it; a null lookup is stored too, but because it reads back
     * as null the next call searches again.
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

    /**
     * Runs on a background thread when called from compressSelectedVideo; for an existing file it
     * asks the presenter for upload URLs for a one-item list under the "list" key, and the answer
     * arrives in onUploadUrlsLoaded.
     */
    private fun requestUploadUrl(filePath:String){
        videoPath = filePath
        val file = File(videoPath)
        if (file.exists()){
            val uploadList = ArrayList<UploadFileBean>()
            uploadList.add(UploadFileBean(file.name,3))

            val params = HashMap<String,Any>()
            params["list"] = uploadList

            //发送请求
            if (presenter != null){
                presenter!!.loadUploadUrls(params)
            }

        }
    }

    /**
     * 上传视频源文件至oss中
     */
    private fun uploadFileToOss(uploadToken: String?) {
        // uploadToken is the upload URL taken from onUploadUrlsLoaded; a null value returns at
        // once.
        if (uploadToken == null) {
            return
        }
        Thread(Runnable {
            val compressPath = videoPath
            // The upload runs off the UI thread; -1 is the only result treated as failure, and any
            // other value counts as success.
            val putRet = HttpUploader.upload(uploadToken, compressPath)
            Log.i("TAG", "putRet:$putRet")
            if (putRet != -1) {
                // 避免在子线程中直接更新 ui
                runOnUiThread {
                    val qiniuVideoName = stripQueryString(uploadToken)
                    dismissLoadingDialog()
                    showShortToast("视频上传成功")
                    //清除缓存
                    AppUtils.clearCompressCache()
                    Log.i("TAG", "onOSSUpload Success：$qiniuVideoName")
                    // Creates publishUrl when none came through the intent, so the result can
                    // still be posted.
                    if (publishUrl == null) {
                        publishUrl = PublishUrl()
                    }
                    publishUrl?.let {
                        it.url = qiniuVideoName
                    }
                    publishUrl?.let {
                        it.style = 1
                    }
                    // Listeners on POST_PUBLISHER_BACK_VIDEO get publishUrl with the new url and
                    // style 1, then the screen closes.
                    LiveEventBus
                        .get<Any>("POST_PUBLISHER_BACK_VIDEO")
                        .post(publishUrl)
                    finish()
                }
            } else {
                runOnUiThread {
                    dismissLoadingDialog()
                    showShortToast("视频上传失败")
                }
            }
        }).start()
    }

    private fun initViews() {
        videoView = findViewById(R.id.shop_video_video)
        saveView = findViewById(R.id.shop_video_save)
        val videoView = findViewById<LinearLayout>(R.id.shop_video_LinearLayout)
        arrowView = findViewById(R.id.shop_video_jiantou)
    }

    /**
     * 请求SD卡读写权限
     */
    private fun requestStoragePermission() {
        val permissions = arrayOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Uses request code 101; once both permissions are granted, every item in selectedMedia is
        // compressed and uploaded, and a never-ask-again answer opens the settings prompt with
        // code 102.
        requestPermissions(
            getString(R.string.rationale_write),
            101,
            permissions,
            object : BaseActivity.PermissionResultListener {
                override fun onPermissionsGranted(perms: List<String?>) {
                    if (selectedMedia != null) {
                        for (media in selectedMedia) {
                            val filePath = MediaFileUtils.getFilePath(media)
                            compressSelectedVideo(filePath)
                        }
                    }
                }

                override fun onPermissionsResult(
                    perms: List<String?>,
                    authorizedPerms: List<String?>?,
                    neverAskAgain: Boolean?
                ) {
                    if (neverAskAgain!!) {
                        showSettingsDialog(
                            getString(R.string.rationale_ask_again_write),
                            102
                        )
                    }
                }
            })
    }

    /**
     * 拍摄视频
     */
    private fun openCapture() {
        MediaFileUtils.captureVideo(this@PublishVideoActivity, selectedMedia)
    }

    /**
     * 从相册选择视频
     */
    private fun openGallery() {
        MediaFileUtils.pickVideo(this@PublishVideoActivity, selectedMedia)
    }

    /**
     * 显示视频来源（拍摄或相册选择）弹窗
     */
    private fun showSourcePopup() {
        // Each choice starts the matching picker and closes the popup; the picked video comes back
        // through onActivityResult.
        PopupHelper.showBottomDialog(this, object : PopupHelper.PhotoSourceListener {
            override fun onCameraClick(view: View?, popup: CommonPopupWindow?) {
                openCapture()
                popup?.dismiss()
            }

            override fun onAlbumClick(view: View?, popup: CommonPopupWindow?) {
                openGallery()
                popup?.dismiss()
            }
        })
    }

    /**
     * 去掉视频链接中 ? 之后的参数，获取视频的原始链接。
     */
    private fun stripQueryString(qiniuVideoUrl: String): String? {
        // Example: a.mp4?x=1&y=2 splits into [a.mp4, x=1&y=2] and returns a.mp4; a URL without ?
        // comes back whole.
        val urlArray = qiniuVideoUrl.split("?")
        if (urlArray.isNullOrEmpty()) return null
        return urlArray[0]
    }

    /**
     * 提交视频
     */
    private fun submitVideo() {
        // Quick repeated taps are ignored.
        if (ViewUtils.isFastClick()) {
            return
        }
        // With nothing newly picked, a publishUrl.url that came in through the intent is sent back
        // unchanged and no upload takes place.
        if (selectedMedia == null || selectedMedia.size == 0) {
            if (publishUrl?.url != null) {
                LiveEventBus
                    .get<Any>("POST_PUBLISHER_BACK_VIDEO")
                    .post(publishUrl)
                finish()
            } else {
                showShortToast("请选择视频")
            }
            return
        }
        // New media must first pass the storage permission request, whose grant callback starts
        // compression.
        requestStoragePermission()


    }

    /**
     * 视频压缩
     */
    private fun compressSelectedVideo(filePath: String) {
        Log.i("TAG", "videoPath:$filePath")
        // This dialog stays up until the background work ends; either outcome replaces it with a
        // cancelable upload dialog.
        showLoadingDialog("视频压缩中...")
        val compressPath = AppUtils.createCompressVideoPath()
        Log.i("TAG", "compressPath:$compressPath")
        // Only the catch block sets this to false; it is read after the try to choose which path
        // to upload.
        var success = true
        doAsync {
            try {
                val compress = VideoProcessor.processor(applicationContext)
                compress.input(filePath)
                compress.output(compressPath)
                // Target bitrate of 2,400,000 passed to VideoProcessor.
                compress.bitrate(2400000)
                compress.progressListener(object : VideoProgressListener {
                    override fun onProgress(progress: Float) {
                        Log.i("TAG", "compressProgress:$progress")
                    }
                })
                // process() runs on the doAsync worker thread, never on the UI thread.
                compress.process()
            } catch (e: Exception) {
                // On a compression error the original file is uploaded instead, so the upload
                // still goes ahead, only uncompressed.
                success = false
                Log.i("TAG", "videoCompress failed:" + e.message)
                e.printStackTrace()
                uiThread {
                    dismissLoadingDialog()
                    // The inner doAsync shows the upload dialog on the UI thread while
                    // requestUploadUrl runs on a background thread.
                    doAsync {
                        uiThread {
                            Log.i("TAG", "uploadFile Compress failed:")
                            showCancelableLoadingDialog("视频上传中...", false)
                        }
                        //获取上传url
                        requestUploadUrl(filePath)
                    }
                }
            }
            // On the success path the compressed file at compressPath is uploaded.
            if (success) {
                uiThread {
                    dismissLoadingDialog()
                    doAsync {
                        uiThread {
                            Log.i("TAG", "uploadFile Compress success:")
                            showCancelableLoadingDialog("视频上传中...", false)
                        }
                        requestUploadUrl(compressPath)
                    }
                }
            }
        }
    }

    /**
     * Filled from the POST_PUBLISHER_VIDEO extra; its url shows a preview in initView and lets
     * submitVideo return it without a new upload.
     */
    @JvmField
    var publishUrl: PublishUrl? = null

    override fun injectComponent() {
        // Passes this activity to the component from buildComponent for injection.
        buildComponent().injectPublishVideoActivity(this)
    }

    /**
     * 视频上传失败
     */
    override fun onError(errorStr: String?) {
        // Called when the upload URL request fails; it closes the upload dialog and reports the
        // failure.
        dismissLoadingDialog()
        showShortToast("视频上传失败")
    }

    override fun getLayoutId(): Int {
        return R.layout.shop_video
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, { finish() })
        // A null or empty fromType keeps the default header; an unknown value gets the generic
        // upload title and leaves the hint text as it is.
        if (!TextUtils.isEmpty(fromType)) {
            when (fromType) {
                "PUBLISH_VIDEO_FROM_MY_SHOP" -> {
                    setHeaderTitle("商铺视频")
                    (getCachedView(R.id.tv_pub_video_title) as TextView).text =
                        "拍摄您商铺的视频,让您的商铺关注度更高"
                }

                "PUBLISH_VIDEO_FROM_MY_CAPITAL" -> {
                    setHeaderTitle("视频认证")
                    (getCachedView(R.id.tv_pub_video_title) as TextView).text =
                        "将您的脸部对准摄像头5-20s"
                }

                "PUBLISH_VIDEO_FROM_MY_SKILL" -> {
                    setHeaderTitle("视频认证")
                    (getCachedView(R.id.tv_pub_video_title) as TextView).text =
                        "将您的脸部对准摄像头5-20s"
                }

                "PUBLISH_VIDEO_FROM_OFFICE" ->{
                    setHeaderTitle("写字楼视频")
                    (getCachedView(R.id.tv_pub_video_title) as TextView).text =
                        "拍摄您写字楼的视频,让您的写字楼关注度更高"
                }
                "PUBLISH_VIDEO_FROM_JOIN" ->{
                    setHeaderTitle("品牌视频")
                    (getCachedView(R.id.tv_pub_video_title) as TextView).text ="品牌视频"
                }

                "PUBLISH_VIDEO_FROM_MALL" ->{
                    setHeaderTitle("商场视频")
                    (getCachedView(R.id.tv_pub_video_title) as TextView).text ="商场视频"
                }

                "PUBLISH_VIDEO_FROM_SHOP" ->{
                    setHeaderTitle("商铺视频")
                    (getCachedView(R.id.tv_pub_video_title) as TextView).text = "拍摄您商铺的视频,让您的商铺关注度更高"
                }
                else -> {
                    setHeaderTitle("上传视频")
                }
            }
        }

        // Shows a preview of the earlier video when one came in through the intent.
        if(publishUrl?.url != null){
            ImageLoader.loadPlain(context, publishUrl?.url, videoView)
        }
    }


    override fun onUploadUrlsLoaded(resp: PlzListResp<UploadUrl>?) {
        // Only the first returned URL is used, which matches the single file sent by
        // requestUploadUrl; a failed reply ends the upload with a toast.
        if (resp?.isSuccessful!!) {
            val uploadUrlList = resp?.result
            if (uploadUrlList?.isNotEmpty() == true) {
                //得到上传url
                val uploadUrl = uploadUrlList[0]?.uploadUrl

                //开启线程上传视频文件
                uploadFileToOss(uploadUrl)
            }
        } else {
            dismissLoadingDialog()
            showShortToast("视频上传失败")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with the picker's request code are read; a cancelled pick leaves
        // selectedMedia as it was.
        if (resultCode == Activity.RESULT_OK) {
            // 视频选择结果
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val pickedMedia: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                if (pickedMedia != null && !pickedMedia.isEmpty()) {
                    // Only the first picked item is used, and its preview is loaded before its
                    // path is checked.
                    val media = pickedMedia[0]
                    ImageLoader.loadWithPlaceholder(this, media.path, videoView)
                    Log.i(
                        "TAG",
                        """
                            selectPath:${media.path}
                            androidQPath:${pickedMedia[0].androidQToPath}
                            """.trimIndent()
                    )
                    // A usable path replaces any earlier pick, so only the latest one is
                    // uploaded. A null path empties the list and hides the arrow.
                    if (pickedMedia[0].path != null) {
                        selectedMedia.clear()
                        selectedMedia.add(media)
                        arrowView?.visibility = View.VISIBLE
                    } else {
                        selectedMedia.clear()
                        arrowView?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData2() {
        // Tapping the preview opens the source popup, and tapping save starts submitVideo.
        videoView?.setOnClickListener {
            showSourcePopup()
        }

        saveView?.setOnClickListener {
            submitVideo()
        }
    }
}
