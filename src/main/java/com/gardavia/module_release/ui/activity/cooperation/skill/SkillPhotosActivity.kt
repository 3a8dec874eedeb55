/*
 * Lets the user pick, preview and remove between three and nine personal photos, uploads the new
 * local ones, and hands the final list of web addresses back through LiveEventBus before closing.
 * The starting state comes from the injected publishPhoto, either as its picked media or as stored
 * URLs wrapped into media entries. On save, stored URLs are kept and only local files are
 * uploaded. The presenter first returns an upload URL per file name, each matching file is then
 * sent on its own thread, and every success adds a watermarked address to urls on the UI thread.
 * The screen finishes once urls holds as many entries as selectedMedia, and both result callbacks
 * use this count to detect completion.
 */
package com.gardavia.module_release.ui.activity.cooperation.skill

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import app.info.PopupHelper
import app.net.upload.HttpUploader
import app.util.ViewUtils
import app.util.MediaFileUtils
import app.res3.Drawables
import app.res3.LayoutIds
import app.presenter2.UploadPresenter2
import app.promotion.view.UploadTextCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.adapter.GridImageAdapter
import com.gardavia.module_base.bean.release.PublishPhoto
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UploadFileBean
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.widget.FullyGridLayoutManager
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import kotlinx.android.synthetic.main.activity_technology_photos.*
import java.io.File

class SkillPhotosActivity : BaseReleaseMvpActivity<UploadPresenter2>(), UploadTextCallback {

    /**
     * Upper limit of photos, passed to the grid adapter and to both picker calls.
     */
    private val maxCount = 9
    /**
     * Web addresses collected for saving: stored ones kept from earlier saves plus each uploaded
     * file's watermarked address. When its size reaches the size of selectedMedia, the upload is
     * complete.
     */
    private var urls: MutableList<String>? = mutableListOf()
    /**
     * Set by a new pick or a deletion; while false, a save reuses publishPhoto.urls and uploads
     * nothing.
     */
    private var hasNewPhotos: Boolean = false
    /**
     * The photos shown in the grid, mixing picked local files and entries that wrap stored URLs.
     */
    private var selectedMedia: MutableList<LocalMedia>? = mutableListOf()
    private var adapter: GridImageAdapter? = null

    /**
     * Filled in under the same key that saveAndFinish posts to, so whoever opened this screen
     * receives the edited object back.
     */
    @Autowired(name = "PUBLISH_COOP_MY_TECH_PHOTOS")
    @JvmField
    var publishPhoto: PublishPhoto? = null

    override fun injectComponent() {
        buildComponent().injectSkillPhotosActivity(this)
    }

    /**
     * Closing the loading dialog here keeps a failed request from leaving the screen blocked.
     */
    override fun onError(error: String) {
        showShortToast(error)
        dismissLoadingDialog()
    }

    override fun getLayoutId(): Int = LayoutIds.activity_technology_photos

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Position.LEFT, Drawables.ic_back_black, false, View.OnClickListener {
            finish()
        })
        setHeaderTitle("个人照片")
        initPhotoList()
    }

    /**
     * Adds the returned address and then applies the same completion rule as UploadResultCallback:
     * once urls is as long as selectedMedia, the result is saved. A failed response only closes
     * the dialog and shows its message.
     */
    override fun onTextLoaded(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            val result = resp.result
            if (result != null) {
                urls?.add(result)
            }
            val count = urls?.size
            if (count == selectedMedia?.size) {
                dismissLoadingDialog()
                saveAndFinish()
            }
        } else {
            dismissLoadingDialog()
            showShortToast(resp.message)
        }
    }

    /**
     * Second step of an upload, after uploadLocalPhotos. Each returned entry is matched by file
     * name against the selected media that exist as local files, and each match is uploaded to
     * that entry's URL. Entries that match nothing start no upload, and a failed response closes
     * the dialog.
     */
    override fun onUploadUrlsLoaded(resp: PlzListResp<UploadUrl>?) {
        if (resp?.isSuccessful!!) {
            val result = resp.result
            if (result != null && result.size > 0) {
                var path: String
                var file: File
                for (url in result) {
                    selectedMedia!!.forEach {
                        path = MediaFileUtils.getMediaPath(it)
                        file = File(path)
                        // Entries that wrap stored URLs have no local file, so they are skipped
                        // here.
                        if (file.exists()) {
                            if (file.name == url?.fileName) {
                                val uploadUrl = url?.uploadUrl
                                uploadToOss(uploadUrl, path)
                            }
                        }
                    }
                }
            }
        } else {
            dismissLoadingDialog()
            showShortToast(resp.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data)
                    // The picker result replaces the whole selection and marks it changed, so the
                    // next save uploads.
                    selectedMedia?.run {
                        hasNewPhotos = true
                        adapter?.setMedias(selectedMedia)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun initData2() {
        tv_photo_save.setOnClickListener {
            //保存照片(先上传图片)
            submitPhotos()
        }
    }

    //本地图片上传到oss
    private fun uploadLocalPhotos(postType: Int, media: MutableList<LocalMedia>) {
        // Asks the presenter for one upload URL per entry, sent as a list of file names with the
        // given post type under the key "list". The answer arrives in onUploadUrlsLoaded.
        var file: File
        val list: MutableList<UploadFileBean?> = arrayListOf()
        media.forEach {
            val pathLocal = MediaFileUtils.getMediaPath(it)
            file = File(pathLocal)
            list.add(UploadFileBean(file.name, postType))
        }
        val jsonMap = HashMap<String, Any>()
        jsonMap["list"] = list
        presenter?.loadUploadUrls(jsonMap)
    }

    private fun initPhotoList() {
        // Picked media from an earlier visit take priority, and in that case urls stays empty
        // here. Only without them are the stored URLs turned into grid entries.
        if (publishPhoto?.selectList != null) {
            selectedMedia = publishPhoto?.selectList
        } else if (publishPhoto?.urls != null) {
            urls = publishPhoto?.urls
            selectedMedia = publishPhoto?.selectList ?: mutableListOf()
            val sizeCount = publishPhoto?.urls?.size ?: 0
            if (sizeCount > 0) {
                publishPhoto?.urls?.forEach {
                    // All four path fields hold the URL, so the entry yields the web address
                    // whichever path field is read.
                    val media = LocalMedia()
                    media.path = it
                    media.compressPath = it
                    media.androidQToPath = it
                    media.originalPath = it
                    selectedMedia?.add(media)
                }
            }
        }

        //设置图片控件
        val selectPhotoLayoutManager = FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false)
        photos_recyclerView.layoutManager = selectPhotoLayoutManager
        val spanCount = 3
        photos_recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(this, 8f), false))

        adapter = GridImageAdapter(context, object : GridImageAdapter.OnAddClickListener {
            override fun onAddClick() {
                checkStoragePermission()
            }
        })
        adapter?.setMaxSelectNum(maxCount)
        adapter?.setMedias(selectedMedia)
        photos_recyclerView.adapter = adapter
        // Previews the tapped photo together with the whole selection.
        adapter?.setOnItemClickListener { _, position ->
            if (selectedMedia != null) {
                val size = selectedMedia?.size ?: 0
                if (size > 0) {
                    val media = selectedMedia!![position]
                    MediaFileUtils.previewMedia(this@SkillPhotosActivity, media, position, selectedMedia)
                }
            }
        }
        // A deleted photo changes the selection too, so the next save stores what is left.
        adapter?.setOnDeleteListener { _, _ -> hasNewPhotos = true }
    }

    //权限检测
    private fun checkStoragePermission() {
        // When access is not granted, only the request is made; the source dialog opens on a later
        // tap once access is given.
        val storagePermissions = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (storagePermissions) {
            showPhotoSourceDialog()
        } else {
            PermissionChecker.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
    }

    //开启相册
    private fun openGallery() {
        MediaFileUtils.openGallery(this@SkillPhotosActivity, selectedMedia, 3, maxCount,
                true)
    }

    //开启相机
    private fun openCamera() {
        MediaFileUtils.openCamera(this@SkillPhotosActivity, selectedMedia, 3, maxCount,
                true)
    }

    //显示选择对话框
    private fun showPhotoSourceDialog() {

        // Either choice opens the picker and then closes the popup.
        PopupHelper.showBottomDialog(this@SkillPhotosActivity,
                object : PopupHelper.PhotoSourceListener {
                    override fun onAlbumClick(contentView: View?, popupWindow: CommonPopupWindow?) {
                        openGallery()
                        popupWindow?.dismiss()
                    }

                    override fun onCameraClick(contentView: View?, popupWindow: CommonPopupWindow?) {
                        openCamera()
                        popupWindow?.dismiss()
                    }
                })
    }

    //追加水印
    private fun appendWatermarkStyle(responseUrl: String): String? {
        var imgPath: String? = null
        val split = responseUrl.split("?")
        if (split.isNotEmpty()) {
            imgPath = split[0]
            imgPath = "$imgPath?x-oss-process=style/watermark_style"
        }
        return imgPath
    }

    //提交照片
    private fun submitPhotos() {
        // Repeated fast taps are ignored, so one click cannot start two saves.
        if (ViewUtils.isFastClick()) return
        // With no new picks or deletions, the previously saved URLs are reused and nothing is
        // uploaded. If there are none, the click does nothing.
        if (!hasNewPhotos) {
            val sizeCount = publishPhoto?.urls?.size ?: 0
            if (sizeCount > 0) {
                urls = publishPhoto?.urls
                saveAndFinish()
            }
        } else {
            // A changed selection must hold at least three photos. The adapter and picker already
            // cap it at maxCount.
            if (selectedMedia == null || selectedMedia?.size == 0) {
                showShortToast("请上传个人照片")
                return
            } else if (selectedMedia!!.size < 3) {
                showShortToast("个人照片至少上传3张")
                return
            }
            showLoadingDialog("上传中...")
            // Every save uploads each local file again, so the URLs an earlier try added are
            // dropped; only those of photos that are no local files (stored before) are kept.
            urls = selectedMedia?.map { MediaFileUtils.getMediaPath(it) }?.filter { !File(it).exists() }?.toMutableList()
            // One that is no web address is a picked file that is gone: it can't be uploaded.
            if (urls!!.any { !it.startsWith("http://") && !it.startsWith("https://") }) {
                dismissLoadingDialog()
                showShortToast("图片文件不存在")
                return
            }
            // With only stored photos left there is nothing to upload.
            if (urls?.size == selectedMedia?.size) {
                dismissLoadingDialog()
                saveAndFinish()
                return
            }
            // All selected entries are listed, but only those with a local file get uploaded
            // later. Example: 2 stored and 3 local photos leave urls at size 2. After three
            // successful uploads it reaches 5, equal to selectedMedia, and the result is saved.
            selectedMedia?.let { uploadLocalPhotos(1, it) }
        }
    }

    //开启线程去上传文件至oss
    private fun uploadToOss(uploadUrl: String?, path: String) {
        // Each upload runs on its own thread so the network call stays off the UI thread; a null
        // URL starts nothing.
        if (uploadUrl != null) {
            val task = UploadTask(uploadUrl, path)
            val thread = Thread(task)
            thread.start()
        }
    }

    //上传图片
    private inner class UploadTask(private val url: String, private val path: String) : Runnable {
        @Override
        override fun run() {
            // A result of -1 counts as failure. No URL is added for that file; the dialog is closed
            // so that the photos can be saved again.
            if (HttpUploader.upload(url, path) != -1) {
                // The result is handed to the UI thread, so urls is only changed there and
                // concurrent uploads append one at a time.
                runOnUiThread(UploadResultCallback(url))
            } else {
                runOnUiThread {
                    dismissLoadingDialog()
                    showShortToast("图片上传失败")
                }
            }
        }

        /**
         * Runs on the UI thread and appends the watermarked address, then saves once every
         * selected photo has an address.
         */
        private inner class UploadResultCallback constructor(private val url: String) : Runnable {
            @Override
            override fun run() {
                val imagePath = appendWatermarkStyle(url)
                if (imagePath != null) {
                    urls?.add(imagePath)
                }

                val count = urls?.size
                if (count == selectedMedia?.size) {
                    dismissLoadingDialog()
                    saveAndFinish()
                }
            }
        }
    }

    //发送通知并销毁
    private fun saveAndFinish() {
        // Stores both the addresses and the media, so a later visit can restore the grid from
        // selectList. It then posts the object on the key this activity was given it under.
        publishPhoto?.urls = urls
        publishPhoto?.selectList = selectedMedia
        LiveEventBus
                .get<PublishPhoto>("PUBLISH_COOP_MY_TECH_PHOTOS")
                .post(publishPhoto)
        finish()
    }
}
