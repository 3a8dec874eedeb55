/*
 * Lets a user pick brand logo, product and store photos on three pager tabs, checks the picks,
 * uploads them and posts the result on LiveEventBus. Saving handles the groups in a fixed order:
 * logo, then product, then store. uploadMedia asks the presenter for signed upload URLs,
 * onUploadUrlsLoaded starts one UploadTask thread per matched file, and each finished upload adds
 * a watermarked address to that group's list on the UI thread. uploadStep is the shared state that
 * tells every callback which group a result belongs to. A group advances once its address count
 * equals its photo count, and after the last group publish posts photo and closes the activity.
 */
package com.gardavia.module_release.ui.activity.join

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.info.MagicIndicatorHelper
import app.net.upload.HttpUploader
import app.util.MediaFileUtils
import app.util.ViewUtils
import app.core.release.R
import app.presenter2.UploadPresenter2
import app.promotion.view.UploadTextCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.bean.release.JoinPhoto
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UploadFileBean
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import com.gardavia.module_release.ui.activity.join.fragment.JoinPhotosFragment
import kotlinx.android.synthetic.main.activity_join_photos_new.*
import net.lucode.hackware.magicindicator.MagicIndicator
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class JoinPhotosNewActivity : BaseReleaseMvpActivity<UploadPresenter2>(), UploadTextCallback {

    /**
     * The three JoinPhotosFragment pages are created in initView. submit reads each one's
     * selection and applies !! to isPhotoSelected, so submit needs all three set.
     */
    private var productFragment: JoinPhotosFragment? = null
    private var storeFragment: JoinPhotosFragment? = null

    /**
     * These flags are set only in submit from each fragment's isPhotoSelected. If all three are
     * false and every URL list is filled, submit publishes without uploading.
     */
    private var logoHasSelected = false
    private var productHasSelected = false
    private var storeHasSelected = false

    // Filled in from the "PUBLISH_JOIN_PHOTOS" intent extra by the ARouter injector
    @JvmField
    var photo: JoinPhoto? = null
    private var logoFragment: JoinPhotosFragment? = null
    private val fragments = ArrayList<Fragment>()

    /**
     * Tab labels in page order (logo, product, store), matching the order of fragments.
     */
    private val titles = arrayOf("品牌Logo", "产品照片", "门店照片")
    private val titleList = listOf(*titles)

    /**
     * Photos of each group. They are replaced by the fragments' picks in submit or by photo's
     * lists in initView, and the upload callbacks read them to know a group's size.
     */
    private var logoMedia: List<LocalMedia>? = ArrayList()
    private var productMedia: List<LocalMedia>? = ArrayList()
    private var storeMedia: List<LocalMedia>? = ArrayList()

    /**
     * Addresses collected per group; a group is done when its list is as long as its media list.
     * After initView these can be the same list objects photo holds, so adding or clearing here
     * changes photo's lists too.
     */
    private var logoUrls: MutableList<String>? = ArrayList<String>()
    private var productUrls: MutableList<String>? = ArrayList<String>()
    private var storeUrls: MutableList<String>? = ArrayList<String>()

    // 1 = logo, 2 = product photos, 3 = store photos
    private var uploadStep = 1

    // File path -> media and the fileName it had before a URL was assigned
    private val uploadingNames = HashMap<String, Pair<LocalMedia, String?>>()

    /**
     * Requests signed upload URLs for the photos of a step that still have a fileName; a null name
     * marks a photo that is not to be requested. Example: if every logo photo has a null fileName,
     * step 1 builds an empty list and goes straight into step 2 with productMedia.
     */
    private fun uploadMedia(step: Int, list: List<LocalMedia>) {
        uploadStep = step
        val fileList = ArrayList<UploadFileBean>()
        for (media in list) {
            if (media.fileName == null)
                continue
            fileList.add(
                UploadFileBean(
                    media.fileName,
                    1
                )
            )
        }
        // Empty steps chain recursively, at most three calls deep, so a save with nothing to send
        // still ends in publish.
        if (uploadStep == 1 && fileList.size == 0) {
            uploadMedia(2, productMedia!!)
        } else if (uploadStep == 2 && fileList.size == 0) {
            uploadMedia(3, storeMedia!!)
        } else if (uploadStep == 3 && fileList.size == 0) {
            publish()
            dismissLoadingDialog()
        } else {
            // Each bean pairs a file name with type 1; the presenter answers through
            // onUploadUrlsLoaded.
            val param = HashMap<String, Any>()
            param["list"] = fileList
            presenter?.loadUploadUrls(param)
        }
    }

    /**
     * Posts photo, which may be null, on the "PUBLISH_JOIN_PHOTOS" LiveEventBus channel and then
     * closes the activity. The URL lists are only logged here.
     */
    private fun publish() {
        Log.i("TAG", "logoUrls：${logoUrls?.toString()}")
        Log.i("TAG", "productUrls：${productUrls?.toString()}")
        Log.i("TAG", "storeUrls：${storeUrls?.toString()}")
        LiveEventBus.get<Any>("PUBLISH_JOIN_PHOTOS").post(photo)
        finish()
    }

    private fun watermark(url: String): String? {
        val parts = url.split("?")
        if (parts.isNotEmpty()) {
            return parts[0] + "?x-oss-process=style/watermark_style"
        }
        return null
    }

    /**
     * Handler for the save button. A fast repeated click is ignored. Picks are read fresh from the
     * fragments, validated, and then uploaded starting at step 1.
     */
    private fun submit() {
        if (ViewUtils.isFastClick()) {
            return
        }
        logoMedia = logoFragment?.getSelectedPhotos()
        productMedia = productFragment?.getSelectedPhotos()
        storeMedia = storeFragment?.getSelectedPhotos()

        logoHasSelected = logoFragment?.isPhotoSelected()!!
        productHasSelected = productFragment?.isPhotoSelected()!!
        storeHasSelected = storeFragment?.isPhotoSelected()!!

        // When nothing new is picked and every group already has addresses, the stored addresses
        // and lists go into photo and are published at once, with no upload.
        if (!logoHasSelected && !productHasSelected && !storeHasSelected
            && !logoUrls.isNullOrEmpty() && !productUrls.isNullOrEmpty() && !storeUrls.isNullOrEmpty()
        ) {
            photo?.logoUrls = logoUrls
            photo?.logoList = logoMedia
            photo?.productUrls = productUrls
            photo?.productList = productMedia
            photo?.storeUrls = storeUrls
            photo?.storeList = storeMedia
            publish()
            return
        }

        // The order of these checks decides which single toast shows: missing logo, missing
        // product, missing store, then fewer than 3 product or store photos. Example: with 2
        // product photos and 0 store photos, the store check fails first.
        if (logoMedia.isNullOrEmpty()) {
            showShortToast("请选择品牌Logo")
            return
        }
        if (productMedia.isNullOrEmpty()) {
            showShortToast("请选择产品照片")
            return
        }
        if (storeMedia.isNullOrEmpty()) {
            showShortToast("请选择门店照片")
            return
        }
        if (productMedia?.size!! < 3) {
            showShortToast("请至少上传3张产品照片")
            return
        }
        if (storeMedia?.size!! < 3) {
            showShortToast("请至少上传3张门店照片")
            return
        }

        Log.i("TAG", "selectList:$logoMedia")
        // The dialog stays up until publish, onError or a failed URL request dismisses it.
        showLoadingDialog("上传中...")

        // Every save uploads each group's local photos again, so the URLs of an earlier try or of
        // photos no longer picked are dropped; only stored photos (web addresses) keep theirs.
        resetUploads(logoMedia!!, logoUrls)
        resetUploads(productMedia!!, productUrls)
        resetUploads(storeMedia!!, storeUrls)

        // Starts the chain at step 1; UploadResultTask and uploadMedia's own fall-through start
        // the later steps.
        uploadMedia(1, logoMedia!!)
    }

    /**
     * Gives each local photo of a group its file name back, so uploadMedia sends it again, and
     * leaves in urls only the addresses of the group's stored photos.
     */
    private fun resetUploads(media: List<LocalMedia>, urls: MutableList<String>?) {
        // Clearing first keeps addresses from an earlier save from counting against the media
        // size. Example: with 4 store photos, 1 of them remote, urls becomes that one address, and
        // the 3 local uploads bring it to 4.
        urls?.clear()
        for (m in media) {
            val path = MediaFileUtils.getPath(m)
            if (path.startsWith("http://") || path.startsWith("https://")) urls?.add(path)
            else if (m.fileName == null) m.fileName = File(path).name
        }
    }

    // Uploads a file to its signed URL off the main thread and records the result on the UI thread
    private class UploadTask(
        private val activity: JoinPhotosNewActivity,
        private val uploadUrl: String,
        private val filePath: String
    ) : Runnable {
        /**
         * Posted with runOnUiThread, so it runs on the main thread once per finished upload. It
         * adds one address to the current step's list. The upload that brings the count up to the
         * group's size stores the group in photo and then starts the next non-empty group or
         * publishes.
         */
        private class UploadResultTask(private val task: UploadTask) : Runnable {
            override fun run() {
                val activity = task.activity
                val url = activity.watermark(task.uploadUrl)
                when (activity.uploadStep) {
                    1 -> {
                        if (url != null) {
                            activity.logoUrls?.add(url)
                        }
                        // Example: with 1 logo photo and no stored logo address, the single
                        // success makes 1 == 1 and the group is done. A failed upload adds
                        // nothing, so the count stays short and the chain stops here.
                        if (activity.logoUrls?.size == activity.logoMedia?.size) {
                            activity.photo?.logoUrls = activity.logoUrls
                            activity.photo?.logoList = activity.logoMedia
                            // Skips an empty product group. uploadMedia also skips a group with
                            // nothing left to send.
                            if (activity.productMedia != null && activity.productMedia!!.size > 0) {
                                activity.uploadStep = 2
                                activity.uploadMedia(activity.uploadStep, activity.productMedia!!)
                                return
                            }
                            if (activity.storeMedia != null && activity.storeMedia!!.size > 0) {
                                activity.uploadStep = 3
                                activity.uploadMedia(activity.uploadStep, activity.storeMedia!!)
                                return
                            }
                            activity.dismissLoadingDialog()
                            activity.publish()
                        }
                    }
                    2 -> {
                        if (url != null) {
                            activity.productUrls?.add(url)
                        }
                        if (activity.productUrls?.size == activity.productMedia?.size) {
                            activity.photo?.productUrls = activity.productUrls
                            activity.photo?.productList = activity.productMedia
                            if (activity.storeMedia != null && activity.storeMedia!!.size > 0) {
                                activity.uploadStep = 3
                                activity.uploadMedia(activity.uploadStep, activity.storeMedia!!)
                                return
                            }
                            activity.dismissLoadingDialog()
                            activity.publish()
                        }
                    }
                    else -> {
                        // Any step other than 1 or 2 is handled as the store group, the last one,
                        // which ends in publish.
                        if (url != null) {
                            activity.storeUrls?.add(url)
                        }
                        if (activity.storeUrls?.size == activity.storeMedia?.size) {
                            activity.dismissLoadingDialog()
                            activity.photo?.storeUrls = activity.storeUrls
                            activity.photo?.storeList = activity.storeMedia
                            activity.publish()
                        }
                    }
                }
            }

        }

        /**
         * Runs on a background thread. A result of -1 adds no URL to the list; it restores the
         * file's name so a later save uploads it again, and reports the error.
         */
        override fun run() {
            // This upload call blocks, which is why UploadTask runs on its own Thread. Any value
            // other than -1 counts as success.
            val res = HttpUploader.upload(
                uploadUrl, filePath
            )
            if (res != -1) activity.runOnUiThread(
                UploadResultTask(this)
            ) else activity.runOnUiThread {
                activity.restoreFileName(filePath)
                activity.onError("上传失败")
            }
        }
    }

    /**
     * A null upload URL starts nothing, so that photo adds no address and its group's count stays
     * short. Each call starts one new thread.
     */
    private fun startUpload(uploadUrl: String?, filePath: String) {
        uploadUrl?.let {
            Thread(UploadTask(this, it, filePath)).start()
        }
    }

    /**
     * Undoes the null name set in onUploadUrlsLoaded for one file path. A path with no entry is
     * ignored.
     */
    private fun restoreFileName(filePath: String) {
        uploadingNames.remove(filePath)?.let { it.first.fileName = it.second }
    }

    /**
     * Sends one local file as multipart form data with a fileType part of "1"; the presenter's
     * answer arrives in onTextLoaded. If the file doesn't exist, nothing is sent and that photo
     * adds no address.
     */
    private fun uploadPhoto(media: LocalMedia) {
        val path = MediaFileUtils.getPath(media)
        val file = File(path)
        if (file.exists()) {
            val params: MutableMap<String, Any> = HashMap()

            val formData: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val fileType: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "1")
            params["fileType"] = fileType
            val mediaPart = MultipartBody.Part.createFormData("file", file.name, formData)
            presenter?.uploadFile(params as Map<String, RequestBody>, mediaPart)
        }
    }

    /**
     * Hands this activity to the component built by buildComponent for injection.
     */
    override fun injectComponent() {
        buildComponent().injectJoinPhotosNewActivity(this)
    }

    /**
     * UploadTask also calls this after a failed upload, so the loading dialog closes and the user
     * can save again.
     */
    override fun onError(error: String) {
        showShortToast(error)
        dismissLoadingDialog()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_join_photos_new
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * Restores each group from photo only where photo holds a list, so lists that are null in
     * photo keep their empty defaults.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Position.LEFT, R.drawable.ic_back_black, false) { view -> finish() }
        setHeaderTitle("品牌照片")

        photo?.logoList?.let {
            logoMedia = photo?.logoList
        }
        photo?.logoUrls?.let {
            logoUrls = photo?.logoUrls
        }
        photo?.productList?.let {
            productMedia = photo?.productList
        }
        photo?.productUrls?.let {
            productUrls = photo?.productUrls
        }
        photo?.storeList?.let {
            storeMedia = photo?.storeList
        }
        photo?.storeUrls?.let {
            storeUrls = photo?.storeUrls
        }

        // Indexes 0, 1 and 2 line up with titles, and each fragment also receives photo.
        logoFragment = JoinPhotosFragment.newInstance(0, photo)
        productFragment = JoinPhotosFragment.newInstance(1, photo)
        storeFragment = JoinPhotosFragment.newInstance(2, photo)
        logoFragment?.let {
            fragments.add(it)
        }
        productFragment?.let {
            fragments.add(it)
        }
        storeFragment?.let {
            fragments.add(it)
        }

        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        mJoinViewPager.adapter = adapter
        // A limit of 2 keeps both neighbouring pages from any tab, so all three pages stay
        // attached while submit reads them.
        mJoinViewPager.offscreenPageLimit = 2

        val magicIndicator = findViewById<MagicIndicator>(R.id.mJoinMagicIndicator)
        val viewPager = findViewById<ViewPager>(R.id.mJoinViewPager)
        MagicIndicatorHelper.bindFixedLineTabsWide(context, magicIndicator, viewPager, titleList)
    }

    /**
     * Result of a multipart upload from uploadPhoto. The returned path joins the current step's
     * list. When the list reaches the group's size, the group goes into photo, and then every
     * photo of the next non-empty group is sent with uploadPhoto or the save publishes.
     */
    override fun onTextLoaded(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            val path = resp.result
            when (uploadStep) {
                1 -> {
                    if (path != null) {
                        logoUrls?.add(path)
                    }
                    if (logoUrls?.size == logoMedia?.size) {
                        photo?.logoUrls = logoUrls
                        photo?.logoList = logoMedia

                        if (productMedia != null && productMedia?.size!! > 0) {
                            for (media in productMedia!!) {
                                // uploadStep is set before the uploads go out, so every answer for
                                // these photos is handled as step 2.
                                uploadStep = 2
                                uploadPhoto(media)
                            }
                            return
                        }
                        if (storeMedia != null && storeMedia?.size!! > 0) {
                            uploadStep = 3
                            for (media in storeMedia!!) {
                                uploadPhoto(media)
                            }
                            return
                        }
                        dismissLoadingDialog()
                        publish()
                    }
                }
                2 -> {
                    if (path != null) {
                        productUrls?.add(path)
                    }
                    if (productUrls?.size == productMedia?.size) {
                        photo?.productUrls = productUrls
                        photo?.productList = productMedia

                        if (storeMedia != null && storeMedia?.size!! > 0) {
                            uploadStep = 3
                            for (media in storeMedia!!) {
                                uploadPhoto(media)
                            }
                            return
                        }
                        dismissLoadingDialog()
                        publish()
                    }
                }
                3 -> {
                    if (path != null) {
                        storeUrls?.add(path)
                    }
                    if (storeUrls?.size == storeMedia?.size) {
                        dismissLoadingDialog()
                        photo?.storeUrls = storeUrls
                        photo?.storeList = storeMedia

                        publish()
                    }
                }
            }
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * Answer to uploadMedia's URL request. Each returned bean is matched to the current group's
     * photos by fileName, and each match starts one background upload.
     */
    override fun onUploadUrlsLoaded(resp: PlzListResp<UploadUrl>?) {
        if (resp?.isSuccessful!!) {
            val urls = resp.result
            if (urls != null && urls.size > 0) {
                when (uploadStep) {
                    1 -> {
                        for (bean in urls) {
                            for (media in logoMedia!!) {
                                // A bean is matched only by an equal fileName. Photos that share a
                                // name all match the first bean with that name, and a bean that
                                // matches no photo sends nothing.
                                if (media.fileName == bean?.fileName) {
                                    uploadingNames[MediaFileUtils.getPath(media)] = Pair(media, media.fileName)
                                    // The name is recorded before it is cleared. While it is null,
                                    // uploadMedia won't request a URL for this photo, and
                                    // restoreFileName puts the name back if the upload fails.
                                    media.fileName = null
                                    startUpload(
                                        bean?.uploadUrl,
                                        MediaFileUtils.getPath(media)
                                    )
                                }
                            }
                        }
                    }
                    2 -> {
                        for (bean in urls) {
                            for (media in productMedia!!) {
                                if (media.fileName == bean?.fileName) {
                                    uploadingNames[MediaFileUtils.getPath(media)] = Pair(media, media.fileName)
                                    media.fileName = null
                                    startUpload(
                                        bean?.uploadUrl,
                                        MediaFileUtils.getPath(media)
                                    )
                                }
                            }
                        }
                    }
                    3 -> {
                        for (bean in urls) {
                            for (media in storeMedia!!) {
                                if (media.fileName == bean?.fileName) {
                                    uploadingNames[MediaFileUtils.getPath(media)] = Pair(media, media.fileName)
                                    media.fileName = null
                                    startUpload(
                                        bean?.uploadUrl,
                                        MediaFileUtils.getPath(media)
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // An empty or null URL list ends the save with a failure toast and no upload.
                dismissLoadingDialog()
                showShortToast("保存失败")
            }
        } else {
            showShortToast(resp.message)
            dismissLoadingDialog()
        }
    }

    /**
     * The save button is the only trigger for submit.
     */
    override fun initData2() {
        tv_photo_save.setOnClickListener { submit() }
    }
}
