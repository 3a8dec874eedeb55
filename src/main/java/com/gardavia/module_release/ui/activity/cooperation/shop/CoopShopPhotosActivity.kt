/*
 * Lets the user pick shop photos, uploads them to object storage and hands the result back to the
 * caller. On start it asks the presenter for temporary storage credentials; onOssCertLoaded keeps
 * them and sets up the upload manager, whose bucket and directory uploadToOss later reads. The add
 * tile goes through a permission check to a gallery-or-camera dialog, and onActivityResult
 * replaces the selection with what was picked. Saving checks for at least three photos and starts
 * one upload per photo. onSuccess collects each returned url, and once the count equals the
 * selection size it posts publishPhoto on the event bus and finishes.
 */
package com.gardavia.module_release.ui.activity.cooperation.shop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.info.PopupHelper
import app.presenter2.OssPresenter
import app.promotion.view.OssCertCallback
import app.res3.Drawables
import app.res3.LayoutIds
import app.util.AppUtils
import app.util.Base64Decoder
import app.util.MediaFileUtils
import app.util.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.fastjson.JSON
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.adapter.GridImageAdapter
import com.gardavia.module_base.aliyunoss.OSSUploadManager
import com.gardavia.module_base.aliyunoss.OSSUrlBuilder
import com.gardavia.module_base.bean.BaseResp
import com.gardavia.module_base.bean.oss.AliyunOSSCer
import com.gardavia.module_base.bean.oss.CallbackObj
import com.gardavia.module_base.bean.release.PublishPhoto
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.FullyGridLayoutManager
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import kotlinx.android.synthetic.main.activity_my_shop_photos.*
import org.jetbrains.anko.doAsync

/**
 * 创业合作-我的门店（商铺照片）
 */
class CoopShopPhotosActivity:BaseReleaseMvpActivity<OssPresenter>(),
    CommonPopupWindow.ViewInterface,
    OssCertCallback,
    OSSUploadManager.UploadListener {

    /**
     * Built in initRecyclerView; it shows selectedMedia as a three-column grid with an add tile.
     */
    private var imageAdapter: GridImageAdapter? = null
    /**
     * Filled from the intent extra by the injector class under this key, and posted back under the
     * same key once all uploads succeed.
     */
    @Autowired(name = "PUBLISH_COOP_MY_SHOP_PHOTOS")
    @JvmField
    var publishPhoto: PublishPhoto? = null

    private var ossUploadManager: OSSUploadManager? = null
    private var aliyunOSSCer: AliyunOSSCer? = null
    private var callbackObj: CallbackObj? = null
    /**
     * Caps both the picker and the adapter at nine items, while submitPhotos needs at least three.
     */
    private val maxSelectCount = 9
    /**
     * Replaced as a whole by the picker result or by a passed-in selectList; its size is the
     * target count that onSuccess waits for.
     */
    private var selectedMedia: MutableList<LocalMedia>? = mutableListOf()// 已选择的媒体文件列表
    private val uploadedUrls = mutableListOf<String>()// 上传后的图片地址

    override fun injectComponent() {
        buildComponent().injectCoopShopPhotosActivity(this)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_my_shop_photos
    }

    override fun getChildView(layoutView: View?, layoutResId: Int) {

    }

    /**
     * 上传文件到Oss
     */
    private fun uploadToOss(media:LocalMedia) {
        // The same local path is both the upload source and the input for the object key built
        // below.
        val temp = MediaFileUtils.getRealPath(media)
        // Runs the upload off the main thread, and the outcome comes back through onSuccess or
        // onFailure.
        doAsync {
            ossUploadManager?.upload(
                aliyunOSSCer?.bucketName,
                OSSUrlBuilder.buildImageUrl(temp, aliyunOSSCer?.dir),
                temp
            )
        }
    }

    private fun initOssCredentials() {
        val params = HashMap<String, String>()
        // The reply arrives in onOssCertLoaded, which does the setup that uploads depend on.
        presenter?.uploadOssCer("https://oss.example:8181/oss/sts", AppUtils.getRequestHeaders(), params)
    }

    override fun onOssCertLoaded(resp: BaseResp<AliyunOSSCer>?) {
        if (resp?.isSuccess()!!) {
            resp?.data?.let {
                // Keeps the credentials so that uploadToOss can read the bucket name and target
                // directory later.
                this@CoopShopPhotosActivity.aliyunOSSCer = it

                // 解析callback数据
                this@CoopShopPhotosActivity.callbackObj = JSON.parseObject(Base64Decoder.decode(it.callback), CallbackObj::class.java)

                // 初始化OSS上传管理器
                ossUploadManager?.init(
                    it.accessKeyId,
                    it.accessKeySecret,
                    it.securityToken,
                    it.endpoint,
                    callbackObj
                )
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(bundle: Bundle?) {
        setHeaderIcon(
            Constant.Position.LEFT,
            Drawables.ic_back_black,
            false,
            View.OnClickListener {
                finish()
            })
        setHeaderTitle("商铺照片")

        // 初始化OSS上传
        ossUploadManager = OSSUploadManager.getInstance(this)
        // Registering here routes the outcome of every upload to this activity's onSuccess and
        // onFailure.
        ossUploadManager?.setListener(this)
        // Requested at start so the credentials can be in place before the user taps save.
        initOssCredentials()

        // 初始化图片列表
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // A selection handed in by the caller is restored, so reopening the screen shows the
        // earlier photos.
        if (publishPhoto?.selectList != null) {
            selectedMedia = publishPhoto?.selectList
        }

        // The three columns match the span count given to the 8dp spacing decoration.
        val layoutManager = FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        photos_recyclerView?.layoutManager = layoutManager
        photos_recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ScreenUtils.dip2px(this, 8f), false
            )
        )
        imageAdapter = GridImageAdapter(
            context,
            object : GridImageAdapter.OnAddClickListener {
                override fun onAddClick() {
                    checkStoragePermission()
                }
            })

        imageAdapter?.let {
            it.setMaxSelectNum(maxSelectCount)
            it.setMedias(selectedMedia)

            photos_recyclerView.adapter = it
        }

        imageAdapter?.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(v: View?, position: Int) {
                // The size check keeps an empty list from being indexed, and position is taken as
                // an index into selectedMedia.
                selectedMedia?.let {
                    if (it.size > 0) {
                        val media = it[position]
                        MediaFileUtils.previewMedia(this@CoopShopPhotosActivity, media, position, selectedMedia)
                    }
                }
            }
        })
    }

    /**
     * 检查存储权限，获取系统相册、相机需要
     */
    private fun checkStoragePermission() {
        // When permission is granted the source dialog opens; otherwise permission is requested
        // with request code 1.
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPickDialog()
        } else {// 请求存储权限
            PermissionChecker.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
    }

    /**
     * 系统相册
     */
    private fun openGallery() {
        // Passes the current selection, the value 3 and the nine-item cap; onActivityResult only
        // takes results with PictureConfig.CHOOSE_REQUEST.
        MediaFileUtils.pickImages(this, selectedMedia, 3, maxSelectCount, true)
    }

    /**
     * 系统相机
     */
    private fun openCamera() {
        MediaFileUtils.captureImage(this, selectedMedia, 3, maxSelectCount, true)
    }

    private fun showPickDialog() {
        PopupHelper.showBottomDialog(this, object : PopupHelper.PhotoSourceListener {

            // Each choice opens its picker first and then closes the popup.
            override fun onAlbumClick(view: View?, popup: CommonPopupWindow?) {
                openGallery()
                popup?.dismiss()
            }

            override fun onCameraClick(view: View?, popup: CommonPopupWindow?) {
                openCamera()
                popup?.dismiss()
            }
        })
    }

    private fun submitPhotos() {
        // Ignores rapid repeat taps so that one save does not start the uploads twice.
        if (ViewUtils.isFastClick()) {
            return
        }

        if (selectedMedia.isNullOrEmpty()) {
            showShortToast("请上传商铺照片")
            return
        }

        // For example, two photos stop here with the three-photo message, while zero photos were
        // already stopped by the check above.
        if (selectedMedia!!.size < 3) {
            showShortToast("请至少上传3张照片")
            return
        }

        if (!selectedMedia.isNullOrEmpty()) {
            showLoadingDialog("上传中...")
            // One upload per photo, all started together; onSuccess counts them as they finish.
            // Every save uploads the whole selection, so the urls of an earlier try are dropped.
            uploadedUrls.clear()
            selectedMedia!!.forEach {
                uploadToOss(it)
            }
        }
    }

    /**
     * Progress is not shown; only the loading dialog marks the uploads as running.
     */
    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
    }

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // Uploads are started from a background block, so the UI is touched on the main thread.
        runOnUiThread {
            dismissLoadingDialog()
            showShortToast("图片上传失败")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the current selection as it was.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker result replaces the whole list rather than being appended to it.
            selectedMedia = PictureSelector.obtainMultipleResult(data)
            imageAdapter?.setMedias(selectedMedia)
            imageAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * With four photos, the first three successes only add their urls; the fourth makes the sizes
     * match at 4, which posts the result and closes the screen. A null url adds nothing to the
     * count.
     */
    override fun onSuccess(url: String?) {
        runOnUiThread {
            url?.let {
                // 每上传成功一张以后，判断数量
                uploadedUrls.add(it)
            }

            // 全部上传成功，再回调
            if (uploadedUrls.size == selectedMedia?.size) {
                dismissLoadingDialog()
                // The urls are listed in the order the uploads finished.
                publishPhoto?.urls = uploadedUrls
                publishPhoto?.selectList = selectedMedia

                // Uses the same key as the @Autowired field, so listeners under that key receive
                // the updated object.
                LiveEventBus.get<Any>("PUBLISH_COOP_MY_SHOP_PHOTOS").post(publishPhoto)
                finish()
            }
        }
    }

    override fun initData2() {
        // The save button is the only way to start submitPhotos.
        tv_photo_save.setOnClickListener{
            submitPhotos()
        }
    }
}
