/*
 * Lets the user pick or record one video, shows its cover, then compresses, uploads and submits it
 * for video authentication. Tapping the cover checks storage permission and opens a bottom dialog
 * offering album or camera, and both return through onActivityResult into selectedMedia. Saving
 * runs submitSelectedVideo, then videoCompress on a background thread, then uploadVideoFile
 * through the presenter. onTextLoaded stores the returned URL in uploadedVideoUrl and calls
 * submitVideoUrl, whose answer reaches onVideoAuthLoaded. uploadedVideoUrl must be set by
 * onTextLoaded before submitVideoUrl reads it.
 */
package com.gardavia.module_release.ui.activity.cooperation.shop

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.info.PopupHelper
import app.util.AppUtils
import app.util.ImageLoader
import app.util.MediaFileUtils
import com.gardavia.module_base.utils.engine.GlideEngine
import app.util.ViewUtils
import app.modules.release.R
import app.presenter2.VideoAuthPresenter
import app.promotion.view.VideoAuthCallback
import com.hw.videoprocessor.VideoProcessor
import com.jeremyliao.liveeventbus.LiveEventBus

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.SdkVersionUtils
import com.gardavia.module_base.bean.release.VideoAuthBean
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.di.BaseReleaseMvpActivity

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Acts as the presenter's callback: uploadFile answers in onTextLoaded, loadVideoAuth answers in
 * onVideoAuthLoaded, and failures from either arrive in onError.
 */
class VideoAuthActivity : BaseReleaseMvpActivity<VideoAuthPresenter>(), VideoAuthCallback {
    /**
     * Starts empty, so saving before picking anything only shows a toast. Each successful pick
     * result replaces the whole list.
     */
    private var selectedMedia: MutableList<LocalMedia>? = mutableListOf()
    /**
     * Written only in onTextLoaded. It is read when building the submit map and posted on the
     * event bus after a successful submit.
     */
    private var uploadedVideoUrl: String? = null

    private fun submitSelectedVideo() {
        // Ignores rapid repeat taps so one press does not start several compress-and-upload runs.
        if (ViewUtils.isFastClick()){
            return
        }
        if (selectedMedia == null || selectedMedia?.size == 0) {
            showShortToast("请选择视频")
            return
        }
        // Each entry starts its own compression and upload. The gallery picker limits the choice
        // to one video.
        selectedMedia!!.forEach {
            videoCompress(MediaFileUtils.getFilePath(it))
        }
    }

    private fun checkStoragePermission() {
        // If the permission is already granted, the dialog opens at once. Otherwise this call only
        // requests the permission with request code 1 and opens nothing.
        if (PermissionChecker.checkSelfPermission(
                this@VideoAuthActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            showPickerDialog()
        } else {
            PermissionChecker.requestPermissions(
                this@VideoAuthActivity, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1
            )
        }
    }

    private fun launchCameraRecorder() {
        // Recording is capped at 60 seconds. It uses the same CHOOSE_REQUEST code as the gallery,
        // so onActivityResult handles both sources the same way.
        PictureSelector.create(this@VideoAuthActivity)
            .openCamera(PictureMimeType.ofVideo())
            .imageEngine(GlideEngine.createEngine())
            .videoMaxSecond(60)// 最长录制60s
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private fun launchGalleryPicker() {
        // MULTIPLE mode with both the minimum and maximum set to 1 means exactly one video is
        // returned, shown in a four-column grid.
        PictureSelector.create(this@VideoAuthActivity)
            .openGallery(PictureMimeType.ofVideo())
            .imageEngine(GlideEngine.createEngine())
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .videoMaxSecond(60)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private fun showPickerDialog() {
        // Each handler launches its picker and then dismisses the popup.
        PopupHelper.showBottomDialog(
            this@VideoAuthActivity,
            object : PopupHelper.PhotoSourceListener {
                override fun onAlbumClick(view: View?, popupWindow: CommonPopupWindow?) {
                    launchGalleryPicker()
                    popupWindow?.dismiss()
                }

                override fun onCameraClick(view: View?, popupWindow: CommonPopupWindow?) {
                    launchCameraRecorder()
                    popupWindow?.dismiss()
                }
            })
    }

    private fun submitVideoUrl() {
        // The key is added only when a URL exists. With a null URL the presenter receives an empty
        // map.
        val videoParams = hashMapOf<String, Any>()
        uploadedVideoUrl?.let {
            videoParams["videoUrl"] = it
        }
        presenter?.loadVideoAuth(videoParams)
    }

    private fun uploadVideoFile(compressedVideoPath: String) {
        val videoFile = File(compressedVideoPath)

        // If the compressed file is missing, no request is sent.
        if (videoFile.exists()) {
            val files = hashMapOf<String, Any>()
            // The file is sent as a multipart part named "file", next to a plain-text fileType
            // field with the value 3.
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile)
            val typeBody = RequestBody.create(MediaType.parse("text/plain"), "3")
            files["fileType"] = typeBody
            val part = MultipartBody.Part.createFormData(
                "file",
                videoFile.name,
                requestBody
            )
            // The upload's outcome arrives later in onTextLoaded or onError, not as a return
            // value.
            presenter?.uploadFile(files as Map<String, RequestBody>, part)

        }
    }

    //压缩视频后上传
    private fun videoCompress(filePath: String) {
        Log.i("TAG", "videoPath:${filePath}")
        // Shown on the calling thread before the background work starts. Both the failure branch
        // and the success branch dismiss it.
        showLoadingDialog("视频压缩中...")
        // The compression cache is cleared by onTextLoaded only after a successful upload.
        val compressPath = AppUtils.createCompressVideoPath()
        Log.i("TAG", "compressPath:${compressPath}")
        // process() blocks until compression ends, so this runs it off the main thread.
        doAsync {
            try {
                VideoProcessor.processor(this@VideoAuthActivity.applicationContext).apply {
                    input(filePath)
                    output(compressPath)
                    // A 60-second clip, the longest either picker allows, at 2,400,000 bits per
                    // second comes to about 2,400,000 × 60 / 8 = 18,000,000 bytes.
                    bitrate(2400000) // set MP4 document output bit rate
                    // Progress is only logged and does not update the dialog.
                    progressListener {
                        Log.i("TAG", "compressProgress:${it}")
                    }
                    process()   // begin compression
                }
            } catch (e: Exception) {
                Log.i("TAG", "videoCompress failed:${e.message}")
                e.printStackTrace()
                // On failure, switches to the UI thread to dismiss the dialog and show a toast.
                // The return below then skips the upload.
                uiThread {
                    dismissLoadingDialog()
                    showShortToast("视频压缩失败")
                }
                return@doAsync
            }
            // Runs only when compression finished, so upload is attempted;
            // uploadVideoFile sends nothing when no file exists at compressPath.
            uiThread {
                dismissLoadingDialog()
                // Moves back off the main thread for the upload call, posting the upload dialog to
                // the UI thread.
                doAsync {
                    uiThread {
                        Log.i("TAG", "uploadFile Compress success:")
                        showCancelableLoadingDialog("视频上传中...", false)
                    }
                    uploadVideoFile(compressPath)

                }
            }
        }
    }

    override fun onVideoAuthLoaded(resp: PlzResp<VideoAuthBean>?) {
        // On success, the URL is posted under the PUBLISH_VIDEO_AUTH_STATUS key for any observers
        // and the screen closes. Otherwise the server message is shown and the screen stays open.
        if (resp?.isSuccessful!!) {
            LiveEventBus.get<Any>("PUBLISH_VIDEO_AUTH_STATUS")
                .post(uploadedVideoUrl)
            finish()
        } else showShortToast(resp.message)
    }

    override fun injectComponent() {
        // Injection supplies the presenter that the upload and submit calls go through.
        buildComponent().injectVideoAuthActivity(this)
    }

    override fun onError(message: String?) {
        // Used by both presenter calls, so it dismisses whichever loading dialog is up.
        dismissLoadingDialog()
        showShortToast(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_shop_video_auth
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) {
            finish()
        }
        setHeaderTitle("视频认证")
    }

    override fun onTextLoaded(resp: PlzResp<String>?) {
        // The URL must be stored before submitVideoUrl runs, because that method reads the field.
        // The compressed copy is deleted only on this path.
        if (resp?.isSuccessful!!) {
            uploadedVideoUrl = resp.result
            dismissLoadingDialog()
            showShortToast("视频上传成功")
            AppUtils.clearCompressCache()
            Log.i("TAG", "onOSSUpload Success：${uploadedVideoUrl}")
            submitVideoUrl()
        } else {
            dismissLoadingDialog()
            showShortToast(resp.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or any other request code, leaves the previous selection and cover
        // unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // Replaces any earlier selection with this result.
                    selectedMedia = PictureSelector.obtainMultipleResult(data)

                    selectedMedia?.let {
                        // The first item supplies the cover image and the visibility decision.
                        val localMedia = it[0]
                        val videoPath = localMedia.path
                        ImageLoader.loadWithPlaceholder(
                            context, videoPath,
                            findViewById(R.id.iv_video_cover)
                        )
                        // A null path clears the list and hides the cover and play icons. After
                        // that, saving shows the "select a video" toast.
                        if (localMedia.path != null) {
                            // The first picked item is appended to the list that
                            // obtainMultipleResult just returned only when absent, and
                            // submitSelectedVideo compresses and uploads every entry in that list.
                            if (selectedMedia?.contains(localMedia) != true) selectedMedia?.add(localMedia)
                            findViewById<ImageView>(R.id.iv_video_cover).visibility =
                                View.VISIBLE
                            findViewById<ImageView>(R.id.iv_video_play).visibility =
                                View.VISIBLE
                        } else {
                            selectedMedia?.clear()
                            findViewById<ImageView>(R.id.iv_video_cover).visibility =
                                View.INVISIBLE
                            findViewById<ImageView>(R.id.iv_video_play).visibility =
                                View.INVISIBLE
                        }
                    }
                }

            }
        }
    }

    override fun initData2() {
        // Listeners are attached here: tapping the cover starts picking, and the save button
        // starts compression and upload.
        findViewById<ImageView>(R.id.iv_video_cover).setOnClickListener { checkStoragePermission() }
        findViewById<TextView>(R.id.tv_videoAuth_save).setOnClickListener { submitSelectedVideo() }
    }
}
