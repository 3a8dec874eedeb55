/*
 * Lets an adviser write a text post for a shop and attach up to nine images or one video, then
 * publishes it through the presenter. Tapping the grid's add cell checks storage permission, opens
 * a camera/gallery dialog, and onActivityResult stores the pick in selectedMedia and mediaType and
 * refreshes the adapter. Send goes straight to submitDynamic when nothing is selected; otherwise
 * publishWithMedia requests upload URLs, for images at once and for a video after compressing it
 * on a worker thread. onUploadUrls then uploads each file on its own thread, collecting URLs in
 * uploadedUrls, and submitDynamic runs once all images or the single video have finished. The
 * shared uploadType, set before each URL request, tells onUploadUrls and uploadFileToOss which
 * flow a reply belongs to.
 */
package com.gardavia.module_user.ui.advisers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import app.info.PopupHelper
import app.net.upload.HttpUploader
import app.util.AppUtils
import app.util.ViewUtils
import app.util.MediaFileUtils
import com.gardavia.module_base.utils.engine.GlideEngine
import com.app.user.R
import app.user.mvp.view.UploadView
import app.presenter3.UploadPresenter2
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.tools.ScreenUtils
import com.luck.picture.lib.tools.SdkVersionUtils
import com.hw.videoprocessor.VideoProcessor
import com.hw.videoprocessor.util.VideoProgressListener
import com.gardavia.module_base.adapter.GridImageAdapter
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UploadFileBean
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.FullyGridLayoutManager
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_user.base.BaseUserMvpActivity
import org.greenrobot.eventbus.EventBus
import java.io.File

class PublishDynamicActivity : BaseUserMvpActivity<UploadPresenter2>(), UploadView,
    CommonPopupWindow.ViewInterface {
    /**
     * Injected by ARouter from the SHOP_ID extra and sent as storeId only when non-null.
     */
    @JvmField
    @Autowired(name = "SHOP_ID")
    var storeId: String? = null

    /**
     * Injected from the SHOP_TITLE extra and sent as the post's title when present.
     */
    @JvmField
    @Autowired(name = "SHOP_TITLE")
    var shopTitle: String? = null

    // 图片选择器适配器
    private var imageAdapter: GridImageAdapter? = null

    // 描述信息
    private var description: String? = null

    // 视频本地路径
    private var videoPath:String? = null

    // 最大可选图片数量
    private val maxSelectNum = 9

    // 选中的媒体文件列表
    private var selectedMedia: MutableList<LocalMedia>? = ArrayList()

    // 当前选中的媒体类型（1:图片 2:视频 3:其他）
    private var mediaType = 3

    // 上传成功后的资源URL集合
    private var uploadedUrls: MutableList<String> = ArrayList()

    // 上传类型（1:图片 3:视频）
    private var uploadType = 1

    override fun initPresenter() {
        // Injects this activity through the component from buildComponent; every later presenter
        // call is written as presenter?. so it is skipped if no presenter was set.
        buildComponent().injectPublishDynamicActivity(this)
    }

    override fun showError(errorMsg: String) {
        // Presenter errors only show a toast; no loading dialog is dismissed here.
        showShortToast(errorMsg)
    }

    override fun getLayoutId(): Int = R.layout.activity_publish_dynamic

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(
            Constant.Position.LEFT,
            R.drawable.ic_back_black,
            false,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        setHeaderTitle("最新动态")

        // Three columns, matching the span count given to the 8dp spacing decoration below so the
        // gaps line up.
        val layoutManager = FullyGridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.img_recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.img_recyclerView).addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ScreenUtils.dip2px(context, 8f),
                false
            )
        )

        imageAdapter = GridImageAdapter(context, object : GridImageAdapter.OnAddClickListener {
            override fun onAddClick() {
                // The add cell does not open the picker directly; it goes through the permission
                // check first.
                requestStoragePermission()
            }
        })
        // The adapter and openGallery share the same limit, so the grid and the picker both cap
        // at 9 items.
        imageAdapter?.maxSelectNum = maxSelectNum
        // Whenever selectedMedia is reassigned it is handed to the adapter again with setMedias,
        // as onActivityResult does.
        imageAdapter?.setMedias(selectedMedia)
        findViewById<RecyclerView>(R.id.img_recyclerView).adapter = imageAdapter
        imageAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // Preview only runs when there is a selection, and the adapter position indexes
                // selectedMedia directly.
                if (selectedMedia != null && selectedMedia!!.size > 0) {
                    MediaFileUtils.previewMedia(
                        this@PublishDynamicActivity,
                        selectedMedia!!.get(position),
                        position, selectedMedia
                    )
                }
            }
        })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    // 处理媒体选择结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results fall through, leaving the current selection unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                // openGallery passes PictureConfig.CHOOSE_REQUEST; openCamera passes
                // PictureConfig.REQUEST_CAMERA.
                PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA -> {
                    val result = PictureSelector.obtainMultipleResult(intent)
                    // The camera returns only the new photo, so it is added to the current selection.
                    if (requestCode == PictureConfig.REQUEST_CAMERA) {
                        // The previous selection is inserted at index 0, so 2 chosen images plus 1
                        // new photo give a 3-item list with the photo last.
                        selectedMedia?.let { result?.addAll(0, it) }
                    }
                    if (result != null) {
                        // Starts at 3, so an empty result ends up as type 3.
                        var resultType = 3
                        for (media in result) {
                            val realType = PictureMimeType.getMimeType(media.mimeType)
                            // Each iteration overwrites resultType, so only the last item's type
                            // counts.
                            resultType = when (realType) {
                                PictureConfig.TYPE_IMAGE -> 1
                                PictureConfig.TYPE_VIDEO -> 2
                                else -> 3
                            }
                        }
                        // 视频只允许选择一个
                        if (resultType == 2 && result.size > 1) {
                            showShortToast("最多只能选择一个视频")
                            // Returning here keeps the previous selection and mediaType untouched.
                            return
                        }
                        // This list is what openGallery passes back through selectionData on the
                        // next launch, so those items start checked.
                        selectedMedia = result
                        mediaType = resultType
                        imageAdapter?.setMedias(selectedMedia)
                        imageAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
    /**
     * Required by CommonPopupWindow.ViewInterface; nothing is bound here.
     */
    override fun getChildView(view: View?, layoutResId: Int) {}

    override fun initData2() {
        //点击发送按钮
        findViewById<TextView>(R.id.tv_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only whether anything is selected decides the path, not the media type.
                if (selectedMedia != null && selectedMedia!!.size > 0) {
                    // 有选择媒体文件时，先上传媒体再提交表单
                    publishWithMedia()
                }else{
                    // 没有媒体文件时，直接提交表单
                    submitDynamic()
                }
            }
        })
    }

    //提交发布
    private fun submitDynamic() {
        // Debounce guard; a repeat click within the fast-click window returns without sending.
        if (ViewUtils.isFastClick()) {
            return
        }
        // The text is read again at submit time, so after an upload the current contents of the
        // box are what gets sent.
        description = findViewById<EditText>(R.id.et_dynamic_content).text.toString()
        if (TextUtils.isEmpty(description)) {
            showShortToast("请输入描述信息")
            return
        }

        // Null shop fields are left out of the map rather than sent as null.
        val paramsMap: HashMap<String, Any>  = HashMap<String, Any>()
        storeId?.let { paramsMap.put("storeId", it) }
        shopTitle?.let { paramsMap.put("title", it) }
        description?.let { paramsMap.put("content", it) }

        // 媒体类型
        when (mediaType) {
            1 -> paramsMap.put("newsType", 1) // 图片
            2 -> paramsMap.put("newsType", 2) // 视频
            else -> paramsMap.put("newsType", 3) // 其他
        }

        // 添加资源URL
        if (uploadedUrls.size > 0) {
            val urlListData: MutableList<MediaUrlModel> =
                mutableListOf<MediaUrlModel>()
            for (url in uploadedUrls) {
                // Each URL is typed by its text: one containing .mp4 becomes type 2, anything else
                // type 1, so a URL ending in clip.mp4 maps to 2.
                if(url.contains(".mp4")){
                    urlListData.add(MediaUrlModel(2, url))
                }else{
                    urlListData.add(MediaUrlModel(1, url))
                }
            }
            paramsMap.put("urls", urlListData)
        }
        Log.i(
            "TAG",
            "mapDynamic:" + paramsMap
        )
        presenter?.publishAdviserNews(paramsMap)
    }

    // 上传OSS文件（图片或视频）
    private fun uploadFileToOss(uploadUrl: String?, localPath: String?) {
        // A null upload URL skips the upload entirely, with no toast and no change to the loading
        // dialog.
        uploadUrl?.let {
            // The upload blocks, so it runs on a new thread, and all state and UI changes are
            // posted back with runOnUiThread so uploadedUrls is only touched on the main thread.
            Thread {
                val result: Int = HttpUploader.upload(uploadUrl, localPath)
                Log.i(
                    "TAG",
                    "putRet:" + result
                )
                // A result of -1 is treated as failure, which closes the loading dialog and
                // reports the error.
                if (result != -1) {
                    runOnUiThread {
                        // uploadType is read when the upload ends, so it holds whatever the latest
                        // uploadImages or uploadVideo call set.
                        if (uploadType == 1) {
                            // A null return from appendWatermarkStyle adds nothing, so that file
                            // never counts toward completion.
                            var fileData = AppUtils.appendWatermarkStyle(uploadUrl)
                            fileData?.let { uploadedUrls.add(it) }
                            // 检查是否所有文件都上传完成
                            if (uploadedUrls.size == selectedMedia?.size) {
                                dismissLoadingDialog()
                                submitDynamic()
                            }
                        } else {
                            // The video flow expects one upload, so its first success dismisses
                            // the dialog and submits straight away.
                            var fileData = AppUtils.removeUrlParams(uploadUrl)
                            fileData?.let { uploadedUrls.add(it) }
                            dismissLoadingDialog()
                            showShortToast("视频上传成功")
                            AppUtils.clearCompressCache()

                            Log.i("TAG", "onOSSUpload Success：" + fileData)
                            submitDynamic()
                        }
                    }
                } else {
                    // A -1 result dismisses the dialog at once, even if other image uploads are
                    // still running.
                    runOnUiThread {
                        dismissLoadingDialog()
                        showShortToast("上传失败")
                    }
                }
            }.start()
        }
    }

    // 检查存储权限
    private fun requestStoragePermission() {
        // Both storage permissions are asked for together; the picker dialog opens only from
        // onPermissionsGranted.
        val requestPermissions = arrayOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // 101 is this prompt's request code; 102 is used for the settings dialog after a permanent
        // denial.
        requestPermissions(
            getString(R.string.rationale_write),
            101,
            requestPermissions,
            object : BaseActivity.PermissionResultListener {
                override fun onPermissionsResult(
                    grantPermissions: List<String>?,
                    deniedPermissions: List<String>?,
                    isPermanentlyDenied: Boolean?
                ) {
                    // A denial that is not permanent does nothing, and tapping the add cell again
                    // retries.
                    if (isPermanentlyDenied!!) {
                        showSettingsDialog(
                            getString(R.string.rationale_ask_again_write),
                            102
                        )
                    }
                }

                override fun onPermissionsGranted(grantPermissions: List<String>) {
                    showPickerDialog()
                }
            })
    }

    // 调用相机拍照
    private fun openCamera() {
        // The result returns to onActivityResult under REQUEST_CAMERA, where the new photo is
        // merged into the existing selection.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.create())
            .isCompress(true)
            .forResult(PictureConfig.REQUEST_CAMERA)
    }

    // 打开相册选择图片/视频
    private fun openGallery() {
        // Allows 1 to 9 items of any type, GIFs excluded, with the current selection checked; the
        // one-video rule is enforced only after return, in onActivityResult.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())
            .imageEngine(GlideEngine.create())
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .isPreviewImage(true)
            .isCamera(true)
            .isZoomAnim(true)
            .isCompress(true)
            .synOrAsy(true)
            .isGif(false)
            .isOpenClickSound(false)
            .selectionData(selectedMedia)
            .minimumCompressSize(100)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    // 显示图片/视频选择对话框
    private fun showPickerDialog() {
        // Either choice launches the picker first and then dismisses the bottom dialog if one was
        // passed.
        PopupHelper.showBottomDialog(this, object : PopupHelper.PhotoSourceListener {
            override fun onCameraClick(contentView: View?, bottomDialog: CommonPopupWindow?) {
                openCamera()
                if (bottomDialog != null) {
                    bottomDialog.dismiss()
                }
            }

            override fun onAlbumClick(contentView: View?, bottomDialog: CommonPopupWindow?) {
                // 打开相册选择
                openGallery()
                if (bottomDialog != null) {
                    bottomDialog.dismiss()
                }
            }
        })
    }

    override fun onStringResult(entity: PlzResp<String>?) {
        // On success the reply text is toasted, an EventBus Result with code 39 is posted, and the
        // screen closes.
        if (entity != null && entity.isSuccessful) {
            showShortToast(entity.result)
            EventBus.getDefault().post(Result<Any?>(39))
            finish()
        } else {
            showShortToast(entity!!.message)
        }
    }

    /**
     * Handles the reply to loadUploadUrls for both images and video; uploadType picks how the list
     * is used.
     */
    override fun onUploadUrls(entity: PlzListResp<UploadUrl?>?) {
        if (entity != null && entity.isSuccessful) {
            var uploadUrls: List<UploadUrl?>? = entity.result;
            if(uploadUrls != null && uploadUrls.size > 0){
                if(uploadType == 1){
                    // Returned entries are matched to local files by file name, so an entry whose
                    // name matches no selected item starts no upload.
                    for (data in uploadUrls) {
                        for (media in selectedMedia!!) {
                            if(data?.fileName == media.fileName){
                                var filePath:String? =  MediaFileUtils.getRealPath(media)
                                uploadFileToOss(data?.uploadUrl, filePath);
                            }
                        }
                    }
                }else{
                    // Only the first URL is used, paired with the path uploadVideo stored in
                    // videoPath.
                    uploadFileToOss(uploadUrls.get(0)?.uploadUrl, videoPath);
                }
            }
        } else {
            showShortToast(entity?.message)
        }
    }

    //选择相片或视频对库进行发布
    private fun publishWithMedia() {
        if (ViewUtils.isFastClick()) {
            return
        }
        // Validated here as well as in submitDynamic so an empty description stops the post before
        // any upload starts.
        description = findViewById<EditText>(R.id.et_dynamic_content).text.toString()
        if (TextUtils.isEmpty(description)) {
            showShortToast("请输入描述信息")
            return
        }
        if (selectedMedia != null && selectedMedia!!.size > 0) {
            // Cleared before each attempt so the completion count in uploadFileToOss covers only
            // this attempt.
            uploadedUrls.clear()
            // 有选择媒体文件时，先上传媒体再提交表单
            if(mediaType == 2){
                for (media in selectedMedia!!) {
                    val realPath =  MediaFileUtils.getRealPath(media)
                    // An item without a resolvable path is skipped and nothing is uploaded for it.
                    realPath?.let { compressAndUploadVideo(it) }
                }
            }else{
                // Types 1 and 3 both take the image path with upload type 1.
                showLoadingDialog("图片上传中...")
                uploadImages(selectedMedia!!, 1);
            }
        }
    }

    //上传图片列表
    private fun uploadImages(medias: List<LocalMedia>, type:Int) {
        // Stored in the shared field so the later replies and upload callbacks know this is the
        // image flow.
        uploadType = type;
        val uploadData: MutableList<UploadFileBean> = mutableListOf()
        for (media in medias) {
            // The request carries file names only; onUploadUrls matches the returned names back to
            // selectedMedia.
            uploadData.add(UploadFileBean(media.fileName, uploadType))
        }
        val mutableMap: HashMap<String, Any> = HashMap<String, Any>()
        mutableMap["list"] = uploadData
        presenter?.loadUploadUrls(mutableMap)
    }

    //上传视频
    private fun compressAndUploadVideo(videoPath:String) {
        Log.i(
            "TAG",
            "videoPath:" + videoPath
        )
        showLoadingDialog("视频压缩中...")
        // The output path is created on the main thread before the worker starts.
        val compressPath = AppUtils.createCompressVideoPath()
        Log.i(
            "TAG",
            "compressPath:" + compressPath
        )
        // Compression blocks, so it runs off the main thread; if it throws, the original file is
        // uploaded instead, so a compression error does not stop the post.
        Thread {
            var success = true
            try {
                // Caps output at 2,400,000 bits per second; progress only goes to the log.
                VideoProcessor.processor(applicationContext)
                    .input(videoPath) // 输入视频路径
                    .output(compressPath) // 输出压缩视频路径
                    .bitrate(2400000) // 最大码率（2.4Mbps）
                    .progressListener(CompressProgressLogger) // 进度回调
                    .process()
            } catch (e: java.lang.Exception) {
                success = false
                Log.i(
                    "TAG",
                    "videoCompress failed:" + e.message
                )
                e.printStackTrace()
                runOnUiThread { dismissLoadingDialog() }
                // uploadVideo runs on this worker thread, including its loading-dialog call and
                // the presenter request.
                uploadVideo(videoPath)
            }
            // success stays true only when process() returned without throwing.
            if (success) {
                runOnUiThread { dismissLoadingDialog() }
                uploadVideo(compressPath)
            }
        }.start()
    }

    private fun uploadVideo(videoPath: String) {
        showCancelableLoadingDialog("视频上传中...", false)
        // Saved for onUploadUrls, which uploads this path once its URL arrives.
        this.videoPath = videoPath
        uploadType = 3
        val file = File(videoPath)
        // If the file is missing no request is made and the dialog shown above stays open.
        if (file.exists()) {
            val uploadData: MutableList<UploadFileBean> = mutableListOf()
            uploadData.add(UploadFileBean(file.name, uploadType))
            val mutableMap: HashMap<String, Any> = HashMap<String, Any>()
            mutableMap["list"] = uploadData
            presenter?.loadUploadUrls(mutableMap)
        }
    }

    companion object{
        /**
         * Holds no state, so one object serves every compression run.
         */
        internal object CompressProgressLogger : VideoProgressListener {
            override fun onProgress(progress: Float) {
                Log.i(
                    "TAG",
                    "compressProgress:$progress"
                )
            }
        }
    }
}
