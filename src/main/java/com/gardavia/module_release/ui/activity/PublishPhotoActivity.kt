/*
 * Lets the user pick a cover and a grid of photos, prefilled from the launch intent's
 * PublishPhoto, and uploads photos on save. Saving sends the photos' file names to the presenter;
 * onUploadUrlsLoaded pairs each upload URL with a photo by name, and UploadTask sends each file on
 * its own thread. Each finished upload adds a watermark URL to urls; once urls matches the photo
 * count, they are put in photo order and posted in a PublishPhoto on LiveEventBus before the
 * screen closes. uploadType and pickType record whether a reply or picker result is for the cover
 * or the photos.
 */
package com.gardavia.module_release.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import app.info.PopupHelper
import app.net.upload.HttpUploader
import app.util.ViewUtils
import app.util.MediaFileUtils
import app.main.release.R
import app.promotion.view.UploadDetailCallback
import app.presenter2.UploadUrlListPresenter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.adapter.GridImageAdapter
import com.gardavia.module_base.bean.release.PublishPhoto
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.UploadFileBean
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.widget.FullyGridLayoutManager
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.di.BaseReleaseMvpActivity

class PublishPhotoActivity : BaseReleaseMvpActivity<UploadUrlListPresenter>(), UploadDetailCallback {
    private var imagesRecyclerView: RecyclerView? = null
    @JvmField
    @Autowired(name = "FROM")
    var from: String? = null

    @JvmField
    @Autowired(name = "PUBLISH_SHOP_PHOTOS")
    var publishPhoto: PublishPhoto? = null
    private var coverAdapter: GridImageAdapter? = null
    private var photosAdapter: GridImageAdapter? = null
    private var coverUrl: String? = null
    /**
     * Set only when the photo picker returns a result; while false, save skips uploading and
     * finishes with the existing urls, if there are any.
     */
    private var photosChanged = false
    private val maxSelectCount = 9
    private var coverSelectList: MutableList<LocalMedia>? = ArrayList()
    private var selectList: MutableList<LocalMedia>? = ArrayList()
    /**
     * Upload URLs for the photos: starts as the PublishPhoto's urls, grows by one watermark URL
     * per finished upload, and is replaced by a list in photo order once its size reaches the
     * photo count.
     */
    private var urls: MutableList<String>? = ArrayList()
    /** The URL each photo got from an upload on this screen, so the URLs go back in the order the photos were picked. */
    private val uploadedUrls = HashMap<LocalMedia, String>()
    /**
     * 1 for the cover, 2 for the photos; uploadFiles sets it and both onUploadUrlsLoaded and
     * UploadResultTask branch on it, so it must not change while uploads run.
     */
    private var uploadType = 1
    /**
     * Set by showPickDialog so onActivityResult knows whether the picker result replaces the cover
     * list or the photo list.
     */
    private var pickType = 1
    /**
     * Handles the presenter's reply to uploadFiles. A null response or null isSuccessful throws;
     * an unsuccessful one closes the loading dialog and shows the response message.
     */
    override fun onUploadUrlsLoaded(resp: PlzListResp<UploadUrl>?) {
        if (resp!!.isSuccessful!!) {
            val uploadPathList: List<UploadUrl?>? = resp.result
            if (uploadPathList != null) {
                Log.i("TAG", "uploadPathList:$uploadPathList")
                if (uploadType == 1) {
                    // Cover path: only the first returned URL and the first cover are used, and no
                    // file name is matched.
                    if (uploadPathList[0]?.uploadUrl != null && coverSelectList?.get(0) != null) {
                        val uploadPath = uploadPathList[0]
                        val media = coverSelectList?.get(0)
                        uploadFile(uploadPath!!.uploadUrl, media!!)
                    }
                } else {
                    for (uploadPath in uploadPathList) {
                        for (media in selectList!!) {
                            // Files are paired with upload URLs by file name. Setting the name to
                            // null marks the file as requested, so a later uploadFiles call skips
                            // it and a repeated name in the response starts no second upload. A
                            // failed upload gives the name back, so the next save requests it again.
                            if (media.fileName == uploadPath?.getFileName()) {
                                media.fileName = null
                                if (uploadPath != null && uploadPath.uploadUrl != null) {
                                    // The name is passed in because it was just cleared on the
                                    // media; UploadTask keeps it to restore on failure.
                                    uploadFile(uploadPath.uploadUrl, media, uploadPath.getFileName())
                                }
                            }
                        }
                    }
                }
            }
        } else {
            dismissLoadingDialog()
            showShortToast(resp?.message)
        }
    }

    /**
     * Requests upload URLs for every media in list that still has a file name, and records type
     * for the reply. Media with a null name were already requested and are left out; if all are,
     * an empty list is still sent.
     */
    private fun uploadFiles(type: Int, list: List<LocalMedia>) {
        uploadType = type
        val fileList: MutableList<UploadFileBean> = ArrayList()
        for (media in list) {
            if (media.fileName == null) {
                continue
            }
            val uploadFileBean = UploadFileBean(media.fileName, 1)
            fileList.add(uploadFileBean)
        }
        val map: MutableMap<String, Any> = HashMap()
        map["list"] = fileList
        presenter?.loadUploadUrls((map as HashMap<String, Any>))
    }

    /**
     * 初始化封面RecyclerView
     */
    private fun initCoverList() {
        // Sets up the cover grid with three columns and 8dp spacing, then, if the launch
        // PublishPhoto has a saved cover list or URLs, shows them in place of the empty list.
        val layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        val coverRecyclerView = findViewById<RecyclerView>(R.id.mCoverImagesRv)
        coverRecyclerView?.setLayoutManager(layoutManager)
        coverRecyclerView.setNestedScrollingEnabled(false)
        coverRecyclerView?.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8f), false))
        coverAdapter = GridImageAdapter(this, coverClickListener)
        coverAdapter?.setMedias(coverSelectList)
        coverAdapter?.setMaxSelectNum(maxSelectCount)
        coverRecyclerView?.setAdapter(coverAdapter)
        coverAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                if (coverSelectList!!.size > 0) {
                    val media = coverSelectList!![position]
                    MediaFileUtils.previewMediaItem(this@PublishPhotoActivity, media, position, coverSelectList)
                }
            }
        })
        coverAdapter?.setDeleteListener { view, position -> refreshCoverCount() }
        // A saved cover list wins; urls is taken alongside it or reset to empty so later uploads
        // have a list to add to.
        if (publishPhoto != null && publishPhoto?.selectCoverList != null) {
            coverSelectList = publishPhoto?.selectCoverList
            if (publishPhoto?.urls != null) {
                urls = publishPhoto?.urls
            } else {
                urls = ArrayList()
            }
            coverAdapter?.setMedias(coverSelectList)
            coverAdapter?.notifyDataSetChanged()
            refreshCoverCount()
        } else if (publishPhoto != null && publishPhoto?.urls != null) {
            urls = publishPhoto?.urls
            if (publishPhoto?.selectCoverList != null) {
                coverSelectList = publishPhoto?.selectCoverList
            } else {
                coverSelectList = ArrayList()
            }
            if (publishPhoto?.urls != null && publishPhoto?.urls!!.size > 0) {
                val url = publishPhoto?.urls!![0]
                val localMedia = LocalMedia()
                localMedia.path = url
                localMedia.compressPath = url
                localMedia.androidQToPath = url
                localMedia.originalPath = url
                coverSelectList?.add(localMedia)
            }
            coverAdapter?.setMedias(coverSelectList)
            coverAdapter?.notifyDataSetChanged()
            refreshCoverCount()
        }
    }

    /**
     * 图片选择回调
     */
    private val coverClickListener = object: GridImageAdapter.OnAddClickListener {
        override fun onAddClick() {
            // The pick dialog opens only when storage write permission is already held; otherwise
            // only the permission request with code 1 is made.
            if (PermissionChecker
                    .checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                showPickDialog(1)
            } else {
                PermissionChecker.requestPermissions(this@PublishPhotoActivity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }
        }
    }

    private fun initViews() {
        // Must run before initPhotoList, which reads imagesRecyclerView; if it were still null,
        // the ?. calls there would leave the photo grid unset without error.
        imagesRecyclerView = findViewById(R.id.mImagesListRv)
        val mTvSave = findViewById<TextView>(R.id.officephoto_save)
        val mRootView = findViewById<RelativeLayout>(R.id.officephoto_root_view)
    }

    /**
     * 图片选择RecyclerView
     */
    private fun initPhotoList() {
        val layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        imagesRecyclerView?.setLayoutManager(layoutManager)
        imagesRecyclerView?.setNestedScrollingEnabled(false)
        imagesRecyclerView?.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8f), false))
        photosAdapter = GridImageAdapter(this, photosClickListener)
        photosAdapter?.setMedias(selectList)
        photosAdapter?.setMaxSelectNum(maxSelectCount)
        imagesRecyclerView?.setAdapter(photosAdapter)
        // Saved LocalMedia are reused as is; otherwise each saved URL becomes a LocalMedia with
        // all four path fields set to it, so urls and selectList start the same size and in the
        // same order.
        if (publishPhoto != null && publishPhoto?.selectList != null) {
            selectList = publishPhoto!!.selectList
            photosAdapter?.setMedias(selectList)
            photosAdapter?.notifyDataSetChanged()
            refreshPhotoCount()
        } else if (publishPhoto != null && publishPhoto?.urls != null) {
            urls = publishPhoto?.urls
            selectList = ArrayList()
            for (url in publishPhoto?.urls!!) {
                val localMedia = LocalMedia()
                localMedia.path = url
                localMedia.compressPath = url
                localMedia.androidQToPath = url
                localMedia.originalPath = url
                (selectList as ArrayList<LocalMedia>).add(localMedia)
            }
            photosAdapter?.setMedias(selectList)
            photosAdapter?.notifyDataSetChanged()
            refreshPhotoCount()
        }
        photosAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                if (selectList!!.size > 0) {
                    val media = selectList!![position]
                    MediaFileUtils.previewMediaItem(this@PublishPhotoActivity, media, position, selectList)
                }
            }
        })
        // The grid's own list is taken back after a delete so selectList stays the list the
        // adapter shows.
        photosAdapter?.setDeleteListener { view, position ->
            selectList = photosAdapter?.getMedias()
            run {
                // The position indexes both lists, so a URL is removed only when the two sizes
                // matched before the grid dropped the photo. Every entry equal to that URL is
                // removed, not only the one at the position.
                if (selectList!!.size + 1 == urls!!.size) {
                    val url = urls!![position]
                    val iterator = urls!!.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next() == url) {
                            iterator.remove()
                        }
                    }
                }
            }
            refreshPhotoCount()
        }
    }

    /**
     * 图片选择回调
     */
    private val photosClickListener = object: GridImageAdapter.OnAddClickListener{
        override fun onAddClick() {
            if (PermissionChecker
                    .checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                showPickDialog(2)
            } else {
                PermissionChecker.requestPermissions(this@PublishPhotoActivity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }
        }
    }

    /**
     * 统计封面图片总数
     */
    @SuppressLint("SetTextI18n")
    private fun refreshCoverCount() {
        // The label shows the adapter's item count less one, floored at zero: an itemCount of 2
        // reads 1/1.
        val coverSize = if (coverAdapter!!.itemCount > 0) coverAdapter!!.itemCount - 1 else 0
        val tvCoverSize = findViewById<TextView>(R.id.tvCoverSize)
        tvCoverSize.text = "$coverSize/1"
    }

    /**
     * 刷新图片总数
     */
    @SuppressLint("SetTextI18n")
    private fun refreshPhotoCount() {
        val sizeCount = if (photosAdapter!!.itemCount > 0) photosAdapter!!.itemCount - 1 else 0
        val tvImgsSize = findViewById<TextView>(R.id.tvImgsSize)
        tvImgsSize.text = "$sizeCount/8"
    }

    /**
     * Type 1 works on the cover list and any other type on the photo list, each with its own fixed
     * arguments.
     */
    private fun openPicker(type: Int) {
        if (type == 1) {
            MediaFileUtils.pickMedia(this, coverSelectList, 1, 1, false)
        } else {
            MediaFileUtils.pickMedia(this, selectList, 3, 8, true)
        }
    }

    /**
     * Same split by type as openPicker, calling previewMedias instead.
     */
    private fun openPreview(type: Int) {
        if (type == 1) {
            MediaFileUtils.previewMedias(this, coverSelectList, 1, 1, false)
        } else {
            MediaFileUtils.previewMedias(this, selectList, 3, 8, true)
        }
    }

    private fun showPickDialog(type: Int) {
        // Recorded before the dialog opens because the picker answers later in onActivityResult,
        // which has no other way to tell which grid asked.
        pickType = type
        PopupHelper.showBottomDialog(this, object :
            PopupHelper.PhotoSourceListener {
            override fun onAlbumClick(v: View?, pop: CommonPopupWindow?) {
                openPreview(type)
                pop?.dismiss()
            }

            override fun onCameraClick(v: View?, pop: CommonPopupWindow?) {
                openPicker(type)
                pop?.dismiss()
            }
        })
    }


    /**
     * Keeps the text before the first ? and appends the style parameter: a/b.jpg?t=1 becomes
     * a/b.jpg?x-oss-process=style/watermark_style, and a URL without ? just gets the parameter
     * added.
     */
    private fun buildWatermarkUrl(url: String): String? {
        // 去掉URL参数并加上水印样式
        val urlSplit = url.split("?")
        return if (!urlSplit.isEmpty()) {
            urlSplit[0] + "?x-oss-process=style/watermark_style"
        } else null
    }

    /**
     * 上传图片
     */
    private fun onSaveClicked() {
        // Returns at once when isFastClick reports true.
        if (ViewUtils.isFastClick()) return
        if (coverSelectList == null || coverSelectList?.size == 0) {
            showShortToast("请上传封面图片")
            return
        }
        if (selectList == null || selectList?.size == 0) {
            showShortToast("请选择图片")
            return
        }
        if (selectList!!.size < 3) {
            showShortToast("至少上传三张照片")
            return
        }
        // Only photos are uploaded here, as type 2; the loading dialog stays until the last upload
        // finishes or a failure dismisses it. Unchanged photos finish with the existing urls, and
        // with no urls nothing happens.
        if (photosChanged) {
            showCancelableLoadingDialog("上传中...", false)
            uploadFiles(2, selectList!!)
        } else if (urls!!.size > 0) {
            finishUpload()
        }
    }

    /**
     * The default fileName is read from the media at call time, so the cover call keeps the name
     * to restore on failure; each call starts a new thread.
     */
    private fun uploadFile(uploadUrl: String, media: LocalMedia, fileName: String? = media.fileName) {
        val filePath = MediaFileUtils.getFilePath(media)
        Thread(UploadTask(uploadUrl, filePath, media, fileName)).start()
    }

    private fun finishUpload() {
        showShortToast("上传成功")
        Log.i("onSuccess", "imgUrls：$urls")
        // Writes the results into the launch PublishPhoto when present, also posts a fresh
        // PublishPhoto under the key PUBLISH_SHOP_PHOTOS, then closes the screen.
        publishPhoto?.urls = urls
        publishPhoto?.selectList = selectList
        val photo = PublishPhoto()
        photo.urls = urls
        photo.selectCoverList = coverSelectList
        photo.selectList = selectList
        LiveEventBus.get<Any>("PUBLISH_SHOP_PHOTOS").post(photo)
        finish()
    }

    override fun injectComponent() {
        buildComponent().injectPublishPhotoActivity(this)
    }

    /**
     * The message argument is not shown; the same toast as a failed upload is.
     */
    override fun onError(message: String) {
        dismissLoadingDialog()
        showShortToast("图片上传失败")
    }

    /**
     * Uploads one file off the main thread; media and fileName let a failure put the name back and
     * a success record the URL against that photo.
     */
    private inner class UploadTask(private val uploadUrl: String, private val filePath: String,
                                   private val media: LocalMedia, private val fileName: String?) : Runnable {
        override fun run() {
            val putRet = HttpUploader.upload(uploadUrl, filePath)
            Log.i("TAG", "putRet:$putRet")
            // A result of -1 is treated as failure and any other value as success.
            if (putRet != -1) {
                this@PublishPhotoActivity.runOnUiThread(UploadResultTask())
            } else {
                // The file gets its name back, so saving again requests and uploads it once more.
                this@PublishPhotoActivity.runOnUiThread {
                    media.fileName = fileName
                    dismissLoadingDialog()
                    showShortToast("图片上传失败")
                }
            }
        }

        /**
         * Posted with runOnUiThread, so its changes to urls and uploadedUrls happen on the main
         * thread alongside the activity's other handlers.
         */
        inner class UploadResultTask : Runnable {
            override fun run() {
                val url = buildWatermarkUrl(uploadUrl)
                // A cover upload also adds its URL here, before the type branch.
                url?.let { urls?.add(it) }
                Log.i("TAG", "putUrl:$uploadUrl")
                if (uploadType == 1) {
                    coverUrl = url
                    publishPhoto?.selectCoverList = coverSelectList
                } else {
                    url?.let { uploadedUrls[media] = it }
                    // Saving finishes only when the collected URL count equals the selection size.
                    // An upload that returns -1 adds no URL, so the count stays short until a
                    // later save uploads that file again.
                    val imgUrlSize = urls!!.size
                    if (selectList != null && imgUrlSize == selectList!!.size) {
                        Log.i("TAG", "imgUlrSize:" + urls!!.size + "selectListSize:" + selectList?.size)
                        // The uploads end in any order: each uploaded photo's URL takes the photo's
                        // place, and the URLs from before this screen's uploads keep their order.
                        val earlier = urls!!.filter { it !in uploadedUrls.values }.iterator()
                        // Example: urls empty, selectList [A, B, C] and uploads finishing C, A, B
                        // give urls [c, a, b]; every photo is in uploadedUrls, so the result is
                        // [a, b, c]. A photo without an uploaded URL takes the next earlier URL
                        // instead.
                        urls = selectList!!.mapTo(ArrayList()) { uploadedUrls[it] ?: earlier.next() }
                        dismissLoadingDialog()
                        finishUpload()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.officephoto
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        setHeaderIcon(Position.LEFT, R.drawable.ic_back_black, false, {
            finish()
        })
        // A from value containing FROM_OFFICE picks the office title; null or anything else picks
        // the shop title.
        if (from != null) {
            if (from!!.contains("FROM_OFFICE")) {
                setHeaderTitle("写字楼照片")
            } else {
                setHeaderTitle("商铺照片")
            }
        } else {
            setHeaderTitle("商铺照片")
        }
        // Both grids are built before the save button is wired, so onSaveClicked never runs before
        // the lists are filled from the launch PublishPhoto.
        initCoverList()
        initPhotoList()
        val tvSave = findViewById<TextView>(R.id.officephoto_save)
        tvSave.setOnClickListener { onSaveClicked() }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Only the picker's request code is handled; the result replaces the whole list
                // for the grid named by pickType, and only a photo result sets photosChanged, so a
                // new cover alone does not start an upload.
                PictureConfig.CHOOSE_REQUEST -> if (pickType == 1) {
                    coverSelectList = PictureSelector.obtainMultipleResult(data)
                    if (coverSelectList != null) {
                        coverAdapter?.setMedias(coverSelectList)
                        coverAdapter?.notifyDataSetChanged()
                        refreshCoverCount()
                    }
                } else {
                    selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList != null) {
                        photosChanged = true
                        photosAdapter?.setMedias(selectList)
                        photosAdapter?.notifyDataSetChanged()
                        refreshPhotoCount()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
