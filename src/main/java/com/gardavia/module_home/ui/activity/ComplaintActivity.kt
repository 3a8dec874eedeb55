/*
 * Lets the user file a report against the item named by the injected reportId, choosing reasons
 * from a configured grid, typing a description and attaching up to three images. attemptSubmit
 * validates the form, then either submits at once or asks the presenter for upload URLs keyed by
 * file name. onUploadUrlsLoaded matches those URLs to the selected files and starts one UploadTask
 * thread per match. Each finished upload posts back to the UI thread, records its URL in
 * uploadImageUrls, and the last one triggers submitReport. onStringResult closes the screen on
 * success. selectedMedia is shared by the image grid, the pickers and the upload matching;
 * selectPadPositions must be set by attemptSubmit before submitReport reads it.
 */
package com.gardavia.module_home.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.info.PopupHelper
import app.net.upload.HttpUploader
import app.util.MediaFileUtils
import app.core.home.R
import app.presenter.UploadPresenter
import app.callback.UploadView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.adapter.GridImageAdapter
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.ReasonMode
import com.gardavia.module_base.bean.v2.UploadFileBean
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.bean.v2.V2TempUrl
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.widget.FullyGridLayoutManager
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_home.adapter.ReportReasonAdapter
import com.gardavia.module_home.di.BaseHomeMvpActivity

import java.io.File

class ComplaintActivity : BaseHomeMvpActivity<UploadPresenter>(), UploadView {

    private var phoneEdit: EditText? = null
    private var imagesRecycler: RecyclerView? = null
    private var reasonRecycler: RecyclerView? = null
    private var submitView: TextView? = null
    private var imageAdapter: GridImageAdapter? = null
    private var reasonAdapter: ReportReasonAdapter? = null
    /**
     * Reason options read from the config cache under "cfg.bz.report"; when null, the reason grid
     * gets no items.
     */
    private var reasonConfigs: List<CfgData>? = null
    /**
     * Upper bound given to the grid adapter and to both the camera and gallery pickers.
     */
    private val maxImages = 3
    /**
     * The same list instance is handed to the grid adapter, the pickers and the preview, and
     * onActivityResult refills it in place.
     */
    private val selectedMedia = mutableListOf<LocalMedia>()
    /**
     * Filled only by UploadCallback on the UI thread; its size compared with selectedMedia.size
     * decides when the report is sent.
     */
    private val uploadImageUrls = mutableListOf<String>()
    /**
     * Sent as infoType; stays 1 when reportFrom is null, empty or not one of the known values.
     */
    private var choiceTypesId = 1
    private var complaintContent: String? = null
    private var checkChoiceReason = ArrayList<ReasonMode>()
    /**
     * Set by attemptSubmit and dereferenced with !! in submitReport, so submitReport must run
     * after a successful attemptSubmit.
     */
    private var selectPadPositions: List<CfgData>? = null

    /**
     * Filled from the route extra "REPORT_ID"; while it is null, attemptSubmit returns without
     * doing anything.
     */
    @Autowired(name = "REPORT_ID")
    @JvmField
    var reportId: String? = null
    @Autowired(name = "REPORT_FROM")
    @JvmField
    var reportFrom: String? = null
    @Autowired(name = "REPORT_CREATE_BY")
    @JvmField
    var reportCreateBy: String? = null

    override fun initInjection() {
        createActivityComponent().injectComplaint(this@ComplaintActivity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initView()

        setHeaderIcon(Position.LEFT, R.drawable.ic_back_black, false, {
            finish()
        })
        setHeaderTitle("举报")

        // Read before the adapter is built so the reason grid can be filled in the same pass.
        reasonConfigs = CfgDataCache.getCfgDataList("cfg.bz.report")

        // Example: "REPORT_FROM_SHOP_MALL" sets choiceTypesId to 2, and that value later goes out
        // as infoType.
        if (!reportFrom.isNullOrEmpty()) {
            when (reportFrom) {
                "REPORT_FROM_MYSHOP" -> {
                    choiceTypesId = 6
                }
                "REPORT_FROM_CAPITAL" -> choiceTypesId = 6
                "REPORT_FROM_SHOP_MALL" -> choiceTypesId = 2
                "REPORT_FROM_RENT_SEEK" -> choiceTypesId = 4
                "REPORT_SHOP_RENT" -> choiceTypesId = 1
                "REPORT_FROM_OFFICE_BUILDING" -> choiceTypesId = 3
                "REPORT_FROM_TECHNOLOGY" -> choiceTypesId = 6
                "REPORT_FROM_USER" -> choiceTypesId = 10
                "REPORT_JOIN" -> choiceTypesId = 5
            }
        }

        reasonAdapter = ReportReasonAdapter(context)
        // Reasons are laid out three per row; nested scrolling is off so the grid scrolls with the
        // page.
        reasonRecycler?.layoutManager = GridLayoutManager(this, 3)
        reasonRecycler?.isNestedScrollingEnabled = false
        reasonRecycler?.adapter = reasonAdapter
        if (reasonConfigs != null) {
            reasonAdapter?.setItems(reasonConfigs ?: mutableListOf())
        }
        initImageGrid()
    }

    override fun getLayoutId(): Int {
        return R.layout.report
    }

    override fun initData2() {
        // Submission is only started from this click; no network call happens before it.
        submitView?.setOnClickListener {
            attemptSubmit()
        }
    }

    override fun onStringResult(resp: PlzResp<String>?) {
        // The loading dialog opened in attemptSubmit is closed on both the success and the failure
        // branch.
        if (resp?.isSuccessful!!) {
            showShortToast("举报成功")
            dismissLoadingDialog()
            finish()
        } else {
            dismissLoadingDialog()
            showShortToast(resp?.message)
        }
    }

    /**
     * Each returned URL is paired with the selected image whose existing file has the same name,
     * and an upload starts for that pair. The report itself is sent from UploadTask once the
     * counts match.
     */
    override fun onUploadUrlsLoaded(resp: PlzListResp<UploadUrl>?) {
        // Every returned URL is compared against every selected image, so the cost is URLs times
        // images.
        if (resp?.isSuccessful!!) {
            val urls = resp?.result
            var started = false
            urls?.let {
                if (it.size > 0) {
                    it.forEach { tempUrl ->
                        selectedMedia.forEach { media ->
                            val path = MediaFileUtils.getFilePath(media)
                            val file = File(path)
                            // The file must still exist on disk and its name must equal the
                            // fileName the server returned for that URL.
                            if (file.exists() && file.name == tempUrl?.fileName) {
                                val uploadUrl = tempUrl?.uploadUrl
                                // started marks that at least one upload with a non-null URL
                                // began; startUpload itself ignores a null URL.
                                if (uploadUrl != null) {
                                    started = true
                                }
                                startUpload(uploadUrl, path!!)
                            }
                        }
                    }
                }
            }
            // When nothing matched, the loading dialog is closed and an error toast is shown
            // instead of waiting on threads.
            if (!started) {
                dismissLoadingDialog()
                showShortToast("图片上传失败")
            }
        } else {
            dismissLoadingDialog()
            showShortToast(resp?.message)
        }
    }

    override fun showError(error: String?) {
        dismissLoadingDialog()
        showShortToast(error)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.headerView)
    }

    private fun initView() {
        phoneEdit = findViewById(R.id.registered_phone)
        findViewById<TextView>(R.id.report_tv)
        imagesRecycler = findViewById(R.id.report_images)
        reasonRecycler = findViewById(R.id.report_reason)
        submitView = findViewById(R.id.tv_report_submit)
    }

    private fun initImageGrid() {
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        imagesRecycler?.layoutManager = manager
        // Three columns with 8dp spacing, matching the three-column layout manager above.
        imagesRecycler?.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8f), false))
        imageAdapter = GridImageAdapter(this, addListener)
        // The adapter is given selectedMedia itself, so later in-place changes show after
        // notifyDataSetChanged.
        imageAdapter?.setMedias(selectedMedia)
        imageAdapter?.setMaxSelectNum(maxImages)
        imagesRecycler?.adapter = imageAdapter
        imageAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                val media = selectedMedia
                if (media.size > 0) {
                    // The position is used directly as an index into selectedMedia for the
                    // preview.
                    val localMedia = selectedMedia[position]
                    MediaFileUtils.previewMedia(this@ComplaintActivity, localMedia, position, selectedMedia)
                }
            }
        })
    }

    private val addListener = object : GridImageAdapter.OnAddClickListener {
        override fun onAddClick() {
            // The source dialog opens only when storage permission is already held; otherwise a
            // request with code 1 is made and the tap does nothing more.
            if (!PermissionChecker.checkSelfPermission(this@ComplaintActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 未获得权限
                PermissionChecker.requestPermissions(this@ComplaintActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            } else {
                // 已获得权限
                showChoiceDialog()
            }
        }
    }

    private fun openCamera() {
        MediaFileUtils.openCamera(this, selectedMedia, 3, maxImages, true)
    }

    private fun showChoiceDialog() {
        PopupHelper.showBottomDialog(this,
            object : PopupHelper.PhotoSourceListener {
                override fun onCameraClick(view: View?, popupWindow: CommonPopupWindow?) {
                    openCamera()
                    popupWindow?.dismiss()
                }

                override fun onAlbumClick(view: View?, popupWindow: CommonPopupWindow?) {
                    MediaFileUtils.openGallery(this@ComplaintActivity, selectedMedia, 1, maxImages, true)
                    popupWindow?.dismiss()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful CHOOSE_REQUEST results count; the picker's result replaces the whole
        // selection instead of adding to it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val localMedias = PictureSelector.obtainMultipleResult(data)
                localMedias?.let {
                    selectedMedia.clear()
                    selectedMedia.addAll(it)
                    imageAdapter?.setMedias(selectedMedia)
                    imageAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun uploadImages(images: MutableList<LocalMedia>) {
        // Each image is described to the server only by its file name and the constant 1; these
        // names are what onUploadUrlsLoaded matches against.
        val imagesJson = ArrayList<UploadFileBean>()
        images.forEach {
            val path = MediaFileUtils.getFilePath(it)
            val file = File(path)
            imagesJson.add(UploadFileBean(file.name, 1))
        }
        val body = HashMap<String, Any>()
        body["list"] = imagesJson
        presenter?.uploadImages(body)
    }

    private fun startUpload(uploadUrl: String?, filePath: String) {
        uploadUrl?.run {
            // Each upload gets its own thread, so several images upload at the same time and may
            // finish in any order.
            val thread = Thread(UploadTask(this@ComplaintActivity, this, filePath))
            thread.start()
        }
    }

    private fun appendWatermarkParam(url: String): String? {
        url.split("?").run {
            if (this.isNotEmpty())
                return this[0] + "?x-oss-process=style/watermark_style"
        }
        return null
    }

    private fun attemptSubmit() {
        if (reportId == null) return
        // toString on a null text yields "null", so the emptiness check below only catches an
        // empty field.
        complaintContent = phoneEdit?.text.toString()
        selectPadPositions = reasonAdapter?.getSelectedItems()
        // Passes only when the adapter returned a non-null, non-empty list of selected reasons.
        if (selectPadPositions == null || selectPadPositions?.isNotEmpty() == false) {
            showShortToast("请选择举报原因")
            return
        }
        if (TextUtils.isEmpty(complaintContent)) {
            showShortToast("请输入描述信息")
            return
        }
        // With images, the report is sent later by the last UploadCallback; without images, it is
        // sent right away.
        if (selectedMedia.size > 0) {
            // UploadTask submits when uploadImageUrls.size equals selectedMedia.size, so the
            // list must start empty for each attempt.
            uploadImageUrls.clear()
            showLoadingDialog("上传中...")
            uploadImages(selectedMedia)
        } else {
            showLoadingDialog("上传中...")
            submitReport()
        }
    }

    private fun submitReport() {
        val reportMap = HashMap<String, Any>()

        // A "plz" prefix is stripped from the id. Example: "plz1024" becomes "1024", while "1024"
        // is sent unchanged.
        val rId = if (reportId?.startsWith("plz") == true) {
            reportId?.substring(3, reportId?.length?:0)
        } else {
            reportId
        }
        reportMap["infoType"] = choiceTypesId
        rId?.run {
            reportMap["infoId"] = this
        }
        complaintContent?.run {
            reportMap["complaintContent"] = this
        }
        // source is always 2 for reports sent from this screen.
        reportMap["source"] = 2
        // The urls key is added only when uploads produced at least one URL; a report without
        // images leaves it out.
        if (uploadImageUrls.size > 0) {
            val imageList: MutableList<V2TempUrl> = ArrayList()
            uploadImageUrls.forEach {
                imageList.add(V2TempUrl(1, it))
            }
            reportMap["urls"] = imageList
        }
        // Cleared first so a second submit does not send the reasons from the earlier attempt as
        // well.
        checkChoiceReason.clear()
        selectPadPositions!!.forEach {
            // Each selected config item becomes a ReasonMode, with its id converted to Int and its
            // name kept.
            checkChoiceReason.add(ReasonMode(it.id.toInt(), it.name))
        }
        reportMap["reasonList"] = checkChoiceReason
        Log.i("TAG", "reportMap:" + reportMap)
        presenter?.saveComplaint(reportMap)
    }

    // Sends the local file to the given URL; once every image is done, the report is submitted
    private class UploadTask internal constructor(
        private val activity: ComplaintActivity,
        private val url: String,
        private val filePath: String,
    ) :
        Runnable {
        /**
         * Posted with runOnUiThread, so the add and the count check from different upload threads
         * run one after another.
         */
        private inner class UploadCallback : Runnable {
            override fun run() {
                val imageUrl = activity.appendWatermarkParam(url)
                if (imageUrl != null) {
                    activity.uploadImageUrls.add(imageUrl)
                }
                // Example: with three images selected, the third callback raises the size to 3 and
                // sends the report; the first two only add their URL.
                if (activity.uploadImageUrls.size == activity.selectedMedia.size) {
                    activity.submitReport()
                }
            }
        }

        override fun run() {
            // HttpUploader.upload runs on this worker thread; -1 is treated as failure and any
            // other value as success.
            val res = HttpUploader.upload(url, filePath)
            if (res != -1) {
                activity.runOnUiThread(UploadCallback())
            } else {
                // On failure the dialog is closed on the UI thread and no URL is recorded, so the
                // count never reaches the target and the report is not sent.
                activity.runOnUiThread {
                    activity.dismissLoadingDialog()
                    activity.showShortToast("图片上传失败")
                }
            }
        }
    }
}
