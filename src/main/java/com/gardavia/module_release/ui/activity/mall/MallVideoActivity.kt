/*
 * Lets the user pick or record one video, shows it as a cover, compresses it in the background,
 * uploads it and posts the uploaded address back before closing. Tapping the cover checks the
 * storage permission, then opens the picker, and onActivityResult stores the choice in
 * selectedMedia. The save button compresses each chosen item and calls requestUpload with the
 * compressed file, or with the original if compression throws. requestUpload stores videoPath and
 * asks the presenter for an address, and onUploadUrlsLoaded hands the first address to a worker
 * thread. That thread reads videoPath, sends the file and then writes the stripped address into
 * publishUrl on the UI thread.
 */
package com.gardavia.module_release.ui.activity.mall

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.SdkVersionUtils
import com.gardavia.module_base.bean.release.PublishUrl
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.UploadFileBean
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import java.io.File
import app.info.PopupHelper
import app.net.upload.HttpUploader
import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils
import app.util.MediaFileUtils
import com.gardavia.module_base.utils.engine.GlideEngine
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.promotion.view.UploadUrlCallback
import app.presenter2.UploadPresenter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.hw.videoprocessor.VideoProcessor
import com.hw.videoprocessor.util.VideoProgressListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Receives upload addresses from the injected UploadPresenter through UploadUrlCallback, and
 * presenter failures through onError.
 */
class MallVideoActivity : BaseReleaseMvpActivity<UploadPresenter>(), UploadUrlCallback {

    /**
     * Filled by ARouter from the extra named PUBLISH_SHOPMALL_VIDEO; its url is the first cover
     * shown, and this same object is later overwritten and posted back.
     */
    @Autowired(name = "PUBLISH_SHOPMALL_VIDEO")
    @JvmField
    var publishUrl: PublishUrl? = null

    /**
     * Written by requestUpload and read later by the upload thread, so the file sent is the one
     * named by the most recent requestUpload call.
     */
    private var videoPath: String? = null

    /**
     * Replaced by each picker result; the save button refuses to start while this is null or
     * empty.
     */
    private var selectedMedia: MutableList<LocalMedia>? = ArrayList()

    override fun injectComponent() {
        buildComponent().injectMallVideoActivity(this)
    }

    /**
     * Closes whichever loading dialog is up, from compression or upload, before showing the
     * message.
     */
    override fun onError(message: String) {
        dismissLoadingDialog()
        showShortToast(message)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_shopping_mall_video
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, Drawables.ic_back_black, false, View.OnClickListener {
            finish()
        })
        setHeaderTitle("商场视频")
        // Without an injected publishUrl the cover keeps the layout's own image.
        publishUrl?.let {
            ImageLoader.loadPlain(context, it.url, findViewById<ImageView>(ViewIds.iv_video_cover))
        }
    }

    /**
     * Only the first returned address is used, since requestUpload asks for exactly one file; an
     * empty result list starts no upload.
     */
    override fun onUploadUrlsLoaded(resp: PlzListResp<UploadUrl>?) {
        if (resp?.isSuccessful!!) {
            resp.result?.let {
                if (it.size > 0) {
                    startUpload(it[0]?.uploadUrl)
                }
            }
        } else {
            dismissLoadingDialog()
            showShortToast(resp.message)
        }
    }

    /**
     * Handles only a successful return from the CHOOSE_REQUEST picker; a cancelled pick leaves the
     * earlier selection in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    selectedMedia = PictureSelector.obtainMultipleResult(data)
                    if (selectedMedia != null) {
                        // The picker allows one item, so the first entry is the chosen video, and
                        // its path is loaded as the cover image.
                        val selectedVideo = selectedMedia!![0]
                        ImageLoader.loadWithPlaceholder(
                            context,
                            selectedVideo.path,
                            findViewById<ImageView>(ViewIds.iv_video_cover)
                        )
                        // A video without a path empties the selection, so the save button asks
                        // for a video again, and hides the cover and play icons.
                        if (selectedVideo.path != null) {
                            if (selectedMedia?.contains(selectedVideo) == false) {
                                selectedMedia?.add(selectedVideo)
                            }
                            findViewById<ImageView>(ViewIds.iv_video_cover).visibility = View.VISIBLE
                            findViewById<ImageView>(ViewIds.iv_video_play).visibility = View.VISIBLE
                        } else {
                            selectedMedia?.clear()
                            findViewById<ImageView>(ViewIds.iv_video_cover).visibility = View.INVISIBLE
                            findViewById<ImageView>(ViewIds.iv_video_play).visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun initData2() {
        findViewById<ImageView>(ViewIds.iv_video_cover).setOnClickListener {
            checkStoragePermission()
        }

        // isFastClick drops rapid repeat taps, so one tap starts one compression run.
        findViewById<TextView>(ViewIds.tv_photo_save).setOnClickListener {
            if (ViewUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (selectedMedia.isNullOrEmpty()) {
                showShortToast("请选择视频")
                return@setOnClickListener
            }
            // Each selected item is compressed and uploaded separately; with the one-item picker
            // this loop runs once.
            for (media in selectedMedia!!) {
                val path = MediaFileUtils.getPath(media)
                compressVideo(path)
            }
        }
    }

    /**
     * Only logs progress; the loading dialog text stays the same throughout compression.
     */
    object CompressProgressListener : VideoProgressListener {
        override fun onProgress(progress: Float) {
            Log.i("TAG", "compressProgress:$progress")
        }
    }

    /**压缩视频*/
    private fun compressVideo(sourcePath: String) {
        // Set to false only by the catch block, so the check after the try uploads the compressed
        // file only when processing finished without throwing.
        var success = true
        showLoadingDialog("视频压缩中...")
        val compressPath = AppUtils.createCompressVideoPath()
        doAsync {
            try {
                // Re-encodes at 2,400,000 bits per second, i.e. 2.4 Mbit/s, into compressPath,
                // blocking this background thread until it ends.
                VideoProcessor.processor(applicationContext)
                    .input(sourcePath)
                    .output(compressPath)
                    .bitrate(2400000)
                    .progressListener(CompressProgressListener).process()
            } catch (e: Exception) {
                // A failed compression falls back to uploading the file at sourcePath, so an
                // encoding error does not stop the upload.
                success = false
                Log.i("TAG", "videoCompress failed:" + e.message)
                e.printStackTrace()
                uiThread {
                    dismissLoadingDialog()
                    // The inner uiThread swaps the compression dialog for the upload dialog, while
                    // requestUpload itself runs on the background thread.
                    doAsync {
                        uiThread {
                            showCancelableLoadingDialog("视频上传中...", false)
                        }
                        //压缩失败就上传原视频
                        requestUpload(sourcePath)
                    }
                }
            }
            if (success) {
                Log.i("TAG", "videoCompress success:")
                // Same hand-off as the failure path, but with the compressed output file.
                uiThread {
                    dismissLoadingDialog()
                    doAsync {
                        uiThread {
                            showCancelableLoadingDialog("视频上传中...", false)
                        }
                        requestUpload(compressPath)
                    }
                }
            }
        }

    }

    /**
     * Sends nothing itself: it records the path and asks the presenter for an address, and the
     * file goes out only after onUploadUrlsLoaded starts UploadRunnable. A missing file makes no
     * request.
     */
    private fun requestUpload(path: String) {
        this.videoPath = path
        val file = File(path)
        if (file.exists()) {
            val uploadFiles = ArrayList<UploadFileBean>()
            // The request names the file by its bare name, so no local directory is sent.
            val fileName = file.name
            uploadFiles.add(UploadFileBean(fileName, 3))
            val param = HashMap<String, Any>()
            param["list"] = uploadFiles
            presenter?.loadUploadUrls(param)
        }
    }

    /**
     * Runs on a plain Thread from startUpload and keeps the activity to read videoPath and to post
     * results onto the UI thread.
     */
    private class UploadRunnable(
        private val activity: MallVideoActivity,
        private val uploadUrl: String
    ) : Runnable {

        override fun run() {
            // Blocks this worker thread; the file sent is whatever videoPath holds when this line
            // runs.
            val putRet = HttpUploader.upload(uploadUrl, activity.videoPath)
            Log.i("TAG", "putRet:$putRet")
            // A result of -1 closes the dialog and reports the failure; any other result is
            // handled on the UI thread.
            if (putRet != -1) {
                activity.runOnUiThread(UploadResultRunnable(this))
            } else {
                activity.runOnUiThread {
                    activity.dismissLoadingDialog()
                    activity.showShortToast("视频上传失败")
                }
            }
        }

        /**
         * 上传成功后回到UI线程发送事件
         */
        private class UploadResultRunnable(
            private val uploadRunnable: UploadRunnable
        ) : Runnable {

            override fun run() {
                // Drops the signing query, e.g. "a/v.mp4?t=1" becomes "a/v.mp4", so the posted url
                // is the plain resource address.
                val realUrl = uploadRunnable.activity.stripQuery(uploadRunnable.uploadUrl)
                Log.i("TAG", "mallVideoUrl:$realUrl")
                // The injected publishUrl is changed in place and then posted, so the receiver
                // gets the same object with the new url and style 1; when none was passed in, a
                // new one carries them.
                if (uploadRunnable.activity.publishUrl == null) {
                    uploadRunnable.activity.publishUrl = PublishUrl()
                }
                uploadRunnable.activity.publishUrl?.url = realUrl
                uploadRunnable.activity.publishUrl?.style = 1
                LiveEventBus.get<Any>("PUBLISH_SHOPMALL_BACK_VIDEO").post(uploadRunnable.activity.publishUrl)
                // Closing right after the post returns the user to the screen listening on
                // PUBLISH_SHOPMALL_BACK_VIDEO.
                uploadRunnable.activity.finish()
            }
        }

    }

    /**开始上传视频文件*/
    private fun startUpload(uploadUrl: String?) {
        // A null address starts no thread.
        if (uploadUrl != null) {
            val thread = Thread(UploadRunnable(this, uploadUrl))
            thread.start()
        }
    }

    /**
     * 去掉URL里面的参数，拿到资源地址
     */
    private fun stripQuery(url: String?): String? {
        // split always yields at least one part, so any non-null url returns its text before the
        // first "?", e.g. "v.mp4?x=1" gives "v.mp4"; a url without "?" comes back unchanged and
        // only null input returns null.
        url?.let {
            val arr = url.split("?")
            if (arr.isNotEmpty()) {
                return arr[0]
            }
        }
        return null
    }

    /**检查存取权限*/
    private fun checkStoragePermission() {
        // When the permission is missing it is requested with code 1, and this call opens no
        // picker.
        if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionChecker.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        } else {
            showPickerDialog()
        }
    }

    /**
     * 显示相机或相册
     */
    private fun showPickerDialog() {
        // Both choices end in onActivityResult with CHOOSE_REQUEST, where the result is shown as
        // the cover.
        PopupHelper.showBottomDialog(this, object : PopupHelper.PhotoSourceListener {
            override fun onAlbumClick(anchor: View, window: CommonPopupWindow?) {
                // 进入相册
                PictureSelector.create(this@MallVideoActivity)
                    .openGallery(PictureMimeType.ofVideo()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createEngine()) // 外部传入图片加载引擎
                    .maxSelectNum(1) // 最大图片选择数量
                    .minSelectNum(1) // 最小选择数量
                    .imageSpanCount(4) // 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                    .forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult code
                // The popup closes after the gallery is launched, so it is not left open behind
                // the picker.
                window?.dismiss()
            }

            override fun onCameraClick(anchor: View, window: CommonPopupWindow?) {
                // 录像
                PictureSelector.create(this@MallVideoActivity)
                    .openCamera(PictureMimeType.ofVideo())
                    .imageEngine(GlideEngine.createEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult code
                window?.dismiss()
            }
        })
    }

}
