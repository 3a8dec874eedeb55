/*
 * Collects one cover photo and a set of content photos for an office listing, shown in two
 * three-column grids and optionally prefilled from the routed publishPhoto. The add tile opens a
 * bottom dialog for album or camera, and onActivityResult routes the picks to the cover or content
 * lists by pickTarget. Cover picks upload at once, while content files upload only when the save
 * button runs submitSelection. Each upload reply comes back through onTextLoaded, which reads the
 * shared uploadType and counts returned URLs against imageSelectList. When the counts match,
 * submitPublish posts a new PublishPhoto on the event bus and closes the screen.
 */
package com.gardavia.module_release.ui.activity.office

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.util.ViewUtils
import app.util.MediaFileUtils
import app.core.release.R
import app.presenter2.UploadPresenter2
import app.promotion.view.UploadTextCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.adapter.GridSelectMediaAdapter
import com.gardavia.module_base.bean.release.PublishPhoto
import com.gardavia.module_base.bean.release.SelectMedia
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.FullyGridLayoutManager
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import java.io.File
import kotlinx.android.synthetic.main.officephoto.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 写字楼照片
 */
class OfficePhotosActivity : BaseReleaseMvpActivity<UploadPresenter2>(), UploadTextCallback {

    /**
     * Registers this activity with the release module's injection component.
     */
    override fun injectComponent() {
        buildComponent().injectOfficePhotosActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.officephoto
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * Both grids read publishPhoto for their prefill, so it has to be set before this runs. The
     * cover grid is built first, because it may replace uploadedUrls with the routed URL list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        setHeaderTitle("写字楼照片")

        initCoverRecycler()
        initImagesRecycler()
    }

    /** 路由传入的照片数据 */
    @JvmField
    var publishPhoto: PublishPhoto? = null

    private var coverAdapter: GridSelectMediaAdapter? = null
    private var imagesAdapter: GridSelectMediaAdapter? = null
    /** 装载所有的图片*/
    private var coverMediaList: MutableList<LocalMedia>? = mutableListOf()
    private var imageMediaList: MutableList<LocalMedia>? = mutableListOf()
    /** 选图集合*/
    private var coverSelectList: MutableList<SelectMedia>? = mutableListOf()
    private var imageSelectList: MutableList<SelectMedia>? = mutableListOf()
    /**
     * Holds the URLs returned by uploads after those of the photos stored before, or the prefilled
     * publishPhoto.urls list. submitPublish passes it on as the final URL list.
     */
    private var uploadedUrls: MutableList<String> = mutableListOf()
    /**
     * Used only as the content grid's select limit; the picker calls pass their own numbers.
     */
    private val maxImageCount = 9
    /**
     * Set by each uploadMedia call and read in onTextLoaded, so a reply is handled as the type of
     * the most recent upload call.
     */
    private var uploadType = 1//1,封面图 2,内容图
    /**
     * Set by showPickerOptions and read in onActivityResult to decide which list receives the
     * picked media.
     */
    private var pickTarget = 1//1,封面图 2,内容图

    /**
     * Builds the single-slot cover grid. The prefill prefers selectCoverList. Without it, only the
     * first of publishPhoto.urls becomes the cover, and the whole URL list is kept as
     * uploadedUrls.
     */
    private fun initCoverRecycler() {
        val layoutManager = FullyGridLayoutManager(this,
            3, GridLayoutManager.VERTICAL, false)
        mCoverImagesRv?.layoutManager = layoutManager
        mCoverImagesRv?.setNestedScrollingEnabled(false)
        val itemDecoration = GridSpacingItemDecoration(3,
            ScreenUtils.dip2px(this, 8f), false)
        mCoverImagesRv?.addItemDecoration(itemDecoration)
        coverAdapter =  GridSelectMediaAdapter(this, object : GridSelectMediaAdapter.OnAddClickListener{
            override fun onAddClick() {
                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPickerOptions(1)
                } else {
                    PermissionChecker.requestPermissions(this@OfficePhotosActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                }
            }
        })
        coverAdapter!!.setMedias(coverSelectList)
        coverAdapter!!.setMaxSelectNum(1)
        mCoverImagesRv?.adapter = coverAdapter
        coverAdapter!!.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(v: View?, position: Int) {
                // position indexes coverSelectList, while coverMediaList is what the preview
                // receives.
                if (coverSelectList?.size!! > 0) {
                    val media = coverSelectList!![position]
                    MediaFileUtils.previewMedia(this@OfficePhotosActivity, media, position, coverMediaList)
                }
            }
        })
        coverAdapter!!.setOnDeleteListener(object : GridSelectMediaAdapter.OnDeleteListener{
            override fun onDelete(v: View?, position: Int) {
                if (coverMediaList?.size!! > position)
                    coverMediaList?.removeAt(position)
                updateCoverCount()
            }
        })

        // 编辑数据或者草稿数据、上一步数据填充
        if (publishPhoto != null) {
            publishPhoto?.also {
                val photos = it.selectCoverList
                if (photos != null) {
                    coverSelectList = PublishDataMapper.toSelectMediaList(publishPhoto?.selectCoverList, 1)
                    coverAdapter?.setMedias(coverSelectList)
                    coverAdapter?.notifyDataSetChanged()
                } else {
                    val pics = it.urls
                    if (pics != null) {
                        // The routed list object itself is kept, not a copy. A save with no
                        // content pick or removal therefore hands back the same URLs the screen
                        // opened with.
                        uploadedUrls = pics!!
                        coverSelectList = mutableListOf<SelectMedia>()
                        if (uploadedUrls.size > 0) {
                            // With urls [a, b, c] the cover shows a, and the content grid below
                            // also receives a, b and c.
                            val url = uploadedUrls[0]
                            val image = SelectMedia(2)
                            image.url = url
                            image.path = url
                            image.compressPath = url
                            image.androidQToPath = url
                            image.originalPath = url
                            coverSelectList?.add(image)
                        }
                        coverAdapter?.setMedias(coverSelectList)
                        coverAdapter?.notifyDataSetChanged()
                    }
                }

                updateCoverCount()
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun updateCoverCount() {
        // Shows the adapter count minus one against a limit of 1. For example, an item count of 2
        // displays "1/1".
        val sizes = coverAdapter?.itemCount?.minus(1)
        tvCoverSize.text = "$sizes/1"
    }

    /**
     * Builds the content grid with the same layout as the cover grid. The prefill prefers a
     * non-empty selectList, which imageMediaList then shares as the same list object. Otherwise
     * each routed URL becomes a grid item.
     */
    private fun initImagesRecycler() {
        val layoutManager = FullyGridLayoutManager(this,
            3, GridLayoutManager.VERTICAL, false)
        mImagesListRv?.layoutManager = layoutManager
        mImagesListRv.setNestedScrollingEnabled(false)
        val itemDecoration = GridSpacingItemDecoration(3,
            ScreenUtils.dip2px(this, 8f), false)
        mImagesListRv?.addItemDecoration(itemDecoration)
        imagesAdapter = GridSelectMediaAdapter(context, object : GridSelectMediaAdapter.OnAddClickListener{
            override fun onAddClick() {

                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPickerOptions(2)
                } else {
                    PermissionChecker.requestPermissions(this@OfficePhotosActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                }
            }
        })
        imagesAdapter!!.setMedias(imageSelectList)
        imagesAdapter!!.setMaxSelectNum(maxImageCount)
        mImagesListRv?.adapter = imagesAdapter

        // 编辑数据或者草稿数据、上一步数据填充
        if (publishPhoto != null) {
            publishPhoto?.also {
                val photos = it.selectList
                if (photos != null && photos.size > 0) {
                    imageMediaList = publishPhoto?.selectList
                    if (imageMediaList != null) {
                        imageSelectList = PublishDataMapper.toSelectMediaList(imageMediaList, 1)
                        imagesAdapter?.setMedias(imageSelectList)
                        imagesAdapter?.notifyDataSetChanged()
                    }
                } else {
                    val pics = it.urls
                    if (pics != null && pics!!.size > 0) {
                        // Each URL fills every path field of its item, and url stays non-null.
                        // submitSelection therefore counts these items as already uploaded and
                        // never sends their files.
                        for (url in pics) {
                            val image = SelectMedia()
                            image.url = url
                            image.path = url
                            image.compressPath = url
                            image.originalPath = url
                            image.androidQToPath = url
                            imageSelectList?.add(image)
                        }
                        imagesAdapter?.setMedias(imageSelectList)
                        imagesAdapter?.notifyDataSetChanged()
                    }

                }

                updateImageCount()
            }
        }

        // Registered after the prefill, so removals also cover prefilled items.
        imagesAdapter!!.setOnDeleteListener(object : GridSelectMediaAdapter.OnDeleteListener{
            override fun onDelete(v: View?, position: Int) {
                // The grid has already dropped its item. Stored photos and earlier picks come before
                // the last pick in it, so position does not index imageMediaList: the picks the grid
                // no longer shows are dropped from it instead.
                imageMediaList?.removeAll { media -> imageSelectList?.none { it.path == media.path } ?: true }
                // A removal changes the selection as a pick does, so the save hands back what the
                // grid shows rather than the URLs the screen opened with.
                hasPickedImages = true
                updateImageCount()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateImageCount() {
        // Same item count minus one, displayed against 8.
        val sizes = imagesAdapter?.itemCount?.minus(1)
        tvImgsSize.text = "$sizes/8"
    }

    /**
     * Opens the camera for the chosen target: 1 means the cover with coverMediaList, and any other
     * value means the content with imageMediaList. The result is routed in onActivityResult.
     */
    private fun openPicker(target: Int) {
        if (target == 1) {
            MediaFileUtils.openCamera(this, coverMediaList, 1, 1, false)//选择图片
        } else {
            MediaFileUtils.openCamera(this, imageMediaList, 3, 8, true)//选择图片
        }
    }

    /**
     * Despite its name, this opens the album picker, with the same target split as openPicker.
     */
    private fun openPreview(target: Int) {
        if (target == 1) {
            MediaFileUtils.openGallery(this, coverMediaList, 1, 1, false)//选择图片
        } else {
            MediaFileUtils.openGallery(this, imageMediaList, 3, 8, true)//选择图片
        }
    }

    /**
     * pickTarget is stored before the dialog appears, because the picker's result arrives later
     * without a target. Each choice starts its picker and then dismisses the popup.
     */
    private fun showPickerOptions(target: Int) {
        pickTarget = target
        PopupHelper.showBottomDialog(this, object: PopupHelper.PhotoSourceListener{
            override fun onAlbumClick(v: View?, popupWindow: CommonPopupWindow?) {
                openPreview(target)
                popupWindow?.dismiss()
            }
            override fun onCameraClick(v: View?, popupWindow: CommonPopupWindow?) {
                openPicker(target)
                popupWindow?.dismiss()
            }
        })
    }

    /**
     * Sends one file as a multipart request: a "file" part named after the file, plus a "fileType"
     * text field of "1". The reply arrives in onTextLoaded or onError.
     */
    private fun uploadMedia(media: LocalMedia, type: Int) {
        this.uploadType = type

        // The path comes from MediaFileUtils, so it may differ from the media's own path field.
        val path = MediaFileUtils.getMediaPath(media)
        val file = File(path)
        // A path that no longer exists sends no request. The dialog is closed and a toast is shown.
        if (file.exists()) {
            // 创建 RequestBody，用于封装构建RequestBody
            val bodyMap= mutableMapOf<String, RequestBody>()
            val requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val folder = RequestBody.create(MediaType.parse("text/plain"), "1")
            bodyMap.put("fileType", folder)
            val body =
                MultipartBody.Part.createFormData("file", file.name, requestFile)
            // Nothing is sent when presenter is null, and the loading dialog stays open.
            presenter?.uploadFile(bodyMap, body)

        } else {
            dismissLoadingDialog()
            showShortToast("图片文件不存在")
        }
    }

    private var hasPickedImages = false

    /**
     * Validates the selection, then either uploads the content files or hands back URLs that are
     * already known. A rapid repeat tap returns without any effect.
     */
    private fun submitSelection() {
        if (ViewUtils.isFastClick()) {
            return
        }

        // Only a content pick or removal sets hasPickedImages. Cover-only changes take the else
        // branch.
        if (hasPickedImages) {
            // 校验
            if (coverSelectList.isNullOrEmpty()) {
                showShortToast("请上传封面图片")
                return
            }

            if (imageSelectList.isNullOrEmpty()) {
                showShortToast("请选择图片")
                return
            }

            // For example, two content images show the minimum-three toast and stop before any
            // upload.
            if (imageSelectList?.size!! < 3) {
                showShortToast("至少上传三张照片")
                return
            }
            // 上传图片
            showCancelableLoadingDialog("上传中...", false)
            // Every save uploads each picked file again; photos stored before (shown by their URL,
            // no local file) keep that URL, so a save of those alone hands them back at once.
            uploadedUrls = imageSelectList!!.mapNotNull { it.url }.toMutableList()
            // Each image uploads separately. submitPublish runs later from onTextLoaded, once
            // enough URLs have arrived.
            for (item in imageSelectList!!) {
                // Only items without a URL upload, and each one is marked as content type 2.
                item?.takeIf { it.url == null }?.also {
                    uploadMedia(it, 2)
                }
            }
            // For example, three stored URLs and no new picks give 3 == 3, so the result is
            // submitted at once. With three stored URLs and two picks, the save waits for two
            // upload replies.
            if (uploadedUrls.size == imageSelectList!!.size) {
                submitPublish()
            }
        } else {
            // With no content change and an empty uploadedUrls, the tap does nothing and shows no
            // toast.
            if (uploadedUrls.size > 0) {
                // 提交数据
                submitPublish()
            }
        }

    }

    /**
     * Closes the loading dialog and writes the URLs and content media back onto the routed
     * publishPhoto in place. It then posts a new PublishPhoto holding the same URL list and the
     * cover and content media lists under "PostPublisherFloorPhotos", and finishes.
     */
    private fun submitPublish() {
        dismissLoadingDialog()
        Log.i("onSuccess", "imgUrls：$uploadedUrls")
        publishPhoto?.urls = uploadedUrls
        publishPhoto?.selectList = imageMediaList
        val floorPhotos = PublishPhoto()
        floorPhotos.urls = uploadedUrls
        floorPhotos.selectCoverList = coverMediaList
        floorPhotos.selectList = imageMediaList
        LiveEventBus
            .get<PublishPhoto>("PostPublisherFloorPhotos")
            .post(floorPhotos)
        finish()

    }

    /**
     * Handles each upload reply by the current uploadType. A failed reply closes the dialog and
     * shows the server message, while other requests still in flight keep running.
     */
    override fun onTextLoaded(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            val url = resp.result
            // For a cover reply, the returned URL is not stored; only coverMediaList is written to
            // publishPhoto.
            if (uploadType == 1) {
                publishPhoto?.selectCoverList = coverMediaList
            } else {
                // A successful reply without a URL adds nothing, so that upload never moves the
                // count toward the target.
                if (url != null) {
                    uploadedUrls.add(url)
                }
                // 图片循环上传结束后,提交结果数据
                if (imageSelectList != null && uploadedUrls.size == imageSelectList!!.size) {
                    submitPublish()
                }
            }
        } else {
            dismissLoadingDialog()
            showShortToast(resp.message)
        }

    }

    /**
     * Required by UploadTextCallback; this screen does nothing with the loaded upload URLs.
     */
    override fun onUploadUrlsLoaded(data: PlzListResp<UploadUrl>?) {
    }

    /**
     * A failed request closes the loading dialog and shows the message, and no further steps run
     * for that upload.
     */
    override fun onError(message: String?) {
        dismissLoadingDialog()
        showShortToast(message)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                if (pickTarget == 1) {
                    // coverMediaList is replaced by the new picks, while the converted items are
                    // appended to coverSelectList rather than replacing it.
                    coverMediaList = PictureSelector.obtainMultipleResult(data)

                    // 显示
                    coverMediaList?.forEach {
                        val media = PublishDataMapper.toSelectMedia(it, 1)
                        coverSelectList?.add(media)
                    }

                    if (coverSelectList != null) {
                        coverAdapter?.setMedias(coverSelectList)
                        coverAdapter?.notifyDataSetChanged()

                        updateCoverCount()

                        // 上传
                        coverMediaList!!.forEach {
                            uploadMedia(it, 1)
                        }
                    }
                } else {
                    // imageMediaList now holds only this pick, while imageSelectList keeps the
                    // earlier items and appends the new ones. The delete listener depends on this
                    // layout.
                    imageMediaList = PictureSelector.obtainMultipleResult(data)

                    if (imageMediaList != null) {
                        // 显示
                        imageMediaList?.forEach {
                            val media = PublishDataMapper.toSelectMedia(it, 1)
                            imageSelectList?.add(media)
                        }

                        // Sends the next save through the upload path instead of handing back the
                        // opened URLs.
                        hasPickedImages = true

                        if (imageSelectList != null) {
                            imagesAdapter?.setMedias(imageSelectList)
                            imagesAdapter?.notifyDataSetChanged()
                        }

                        updateImageCount()
                    }
                }

            }
        }
    }

    /**
     * The save button is the only way into submitSelection.
     */
    override fun initData2() {
        officephoto_save.setOnClickListener {
            submitSelection()
        }
    }
}
