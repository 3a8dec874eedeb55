/*
 * Lets the user choose three groups of mall photos (imgs, mating and plan), each in its own tab
 * fragment, and on save uploads their local files group by group, then posts publishInfo on
 * LiveEventBus and finishes. submitPhotos reads the selections and validates them, keepStoredUrls
 * resets each URL list to the photos that are not local files, and uploadMediaList asks the
 * presenter for upload URLs for every media that still has a fileName. onUploadUrlsLoaded matches
 * those URLs to media by fileName and starts one thread per file, and each thread's result adds a
 * URL to the current group's list on the UI thread. uploadStep names the group in flight, and a
 * group counts as done once its URL list is as long as its selection, which starts the next group
 * or publishes.
 */
package com.gardavia.module_release.ui.activity.mall

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import app.info.MagicIndicatorHelper
import app.net.upload.HttpUploader
import app.util.ViewUtils
import app.util.MediaFileUtils
import app.shared.release.R
import app.promotion.view.UploadTextCallback
import app.presenter2.UploadPresenter2

import com.luck.picture.lib.entity.LocalMedia
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.bean.release.PublishMallPhoto
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UploadFileBean
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import com.gardavia.module_release.ui.activity.mall.fragment.MallPhotoFragment

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_mall_photo_new.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MallPhotoNewActivity : BaseReleaseMvpActivity<UploadPresenter2>(), UploadTextCallback {
    private var matingFragment: MallPhotoFragment? = null
    private var planFragment: MallPhotoFragment? = null

    /**
     * Filled from each fragment's getSelectedFlag on save; the upload-free shortcut in
     * submitPhotos needs all three to be false.
     */
    private var imgsEmpty = false
    private var matingEmpty = false
    private var planEmpty = false

    //由路由注入器填充
    @JvmField
    var publishInfo: PublishMallPhoto? = null
    /**
     * The three fragments are created with indexes 0, 1 and 2 and added to fragments in that
     * order, so tab i shows titleList[i].
     */
    private var imagesFragment: MallPhotoFragment? = null
    private val fragments = ArrayList<Fragment>()
    private val titleArray = arrayOf("商场图片", "商场配套图", "商场平面图")
    private val titleList = titleArray.toList()

    /**
     * Replaced by each fragment's selection in submitPhotos and seeded from publishInfo in
     * initView; a group's size is the count its URL list must reach.
     */
    private var imgsSelectList: MutableList<LocalMedia>? = ArrayList()
    private var matingSelectList: MutableList<LocalMedia>? = ArrayList()
    private var planSelectList: MutableList<LocalMedia>? = ArrayList()

    /**
     * Hold the stored URLs kept by keepStoredUrls plus the URLs of that group's finished uploads;
     * e.g. 5 photos with 2 stored leave 2 here, and the third upload brings it to 5, which
     * completes the group.
     */
    private var imgsUrlList: MutableList<String> = ArrayList()
    private var matingUrlList: MutableList<String> = ArrayList()
    private var planUrlList: MutableList<String> = ArrayList()

    //1商场图片，2配套图，3平面图
    private var uploadStep = 1

    // File path -> media and the fileName it had before its upload URL was matched
    private val uploadingNames = HashMap<String, Pair<LocalMedia, String?>>()

    /**
     * A null uri starts nothing; otherwise each file gets its own plain thread, and the task hands
     * its result back to the UI thread.
     */
    private fun uploadFileAsync(uri: String?, picturePath: String) {
        uri?.let {
            val thread = Thread(ImageUploadTask(this, uri, picturePath))
            thread.start()
        }
    }

    /**
     * Sends one file to its upload URL off the UI thread, holding the activity to reach its lists
     * and runOnUiThread.
     */
    private class ImageUploadTask(private val activity: MallPhotoNewActivity, private val uploadUrl: String, private val picturePath: String) : Runnable {

        override fun run() {
            val resultCode = HttpUploader.upload(uploadUrl, picturePath)
            // A result of -1 is treated as failure; it is reported on the UI thread, that
            // group's URL count stays below its selection size, and the file's name is restored
            // so a later save uploads it again.
            if (resultCode != -1) { //成功时走这里
                // Success is posted to the UI thread, so the URL lists and uploadStep are changed
                // only there, one result at a time.
                activity.runOnUiThread(UploadResultTask())
            } else {
                activity.runOnUiThread { activity.onFileUploadFailed(picturePath) }
            }
        }

        /**
         * Adds the watermarked URL to the list of the group named by uploadStep. When that list
         * reaches the selection size, it stores the group in publishInfo and starts the next
         * non-empty group or publishes.
         */
        internal inner class UploadResultTask : Runnable {
            override fun run() {
                val imgUrl: String? = activity.appendWatermarkStyle(uploadUrl)
                if (activity.uploadStep == 1) {
                    if(imgUrl != null){
                        activity.imgsUrlList.add(imgUrl)
                    }

                    val size = activity.imgsUrlList.size
                    // Equality is met once, when the group's last URL lands; with 3 selected, it
                    // holds on the third URL.
                    if (size == activity.imgsSelectList?.size) {
                        Log.i("TAG", "imgUploadSuccess imgUrls:${activity.imgsUrlList}")
                        // Created here when no publishInfo was injected, so the later groups have
                        // an object to fill.
                        if (activity.publishInfo == null) {
                            activity.publishInfo = PublishMallPhoto()
                        }
                        activity.publishInfo?.imgsUrls = activity.imgsUrlList
                        activity.publishInfo?.imgsList = activity.imgsSelectList
                        //商场图片已上传完成，开始上传配套图片
                        if (activity.matingSelectList != null && activity.matingSelectList!!.size > 0) {
                            // Setting uploadStep before the next request lets the URL callback and
                            // the upload results pick the right group; uploadMediaList itself
                            // moves past a group with no local files.
                            activity.uploadStep = 2
                            activity.uploadMediaList(activity.uploadStep, activity.matingSelectList!!)
                        }
                        //商场图片已上传完成，开始上传平面图片
                        else if (activity.planSelectList != null && activity.planSelectList!!.size > 0) {
                            activity.uploadStep = 3
                            activity.uploadMediaList(activity.uploadStep, activity.planSelectList!!)
                        } else {
                            // With no mating or plan photos, the imgs group alone completes the
                            // save.
                            activity.publishAndFinish()
                        }
                    }
                }
                //配套图片已上传完成，开始上传平面图片
                else if (activity.uploadStep == 2) {
                    if(imgUrl != null){
                        activity.matingUrlList.add(imgUrl)
                    }
                    val size = activity.matingUrlList.size
                    if (size == activity.matingSelectList?.size) {
                        Log.i("TAG", "imgUploadSuccess matingUrls:${activity.matingUrlList}")
                        activity.publishInfo?.matingUrls = activity.matingUrlList
                        activity.publishInfo?.matingList = activity.matingSelectList
                        if (activity.planSelectList != null && activity.planSelectList!!.size > 0) {
                            activity.uploadStep = 3
                            activity.uploadMediaList(activity.uploadStep, activity.planSelectList!!)
                        } else {
                            activity.publishAndFinish()
                        }
                    }
                } else {
                    // Any step other than 1 or 2 is the plan group, the last one, so its
                    // completion publishes.
                    if(imgUrl != null){
                        activity.planUrlList.add(imgUrl)
                    }
                    val size = activity.planUrlList.size
                    if (size == activity.planSelectList?.size) {
                        Log.i("TAG", "imgUploadSuccess planUrls:${activity.planUrlList}")
                        activity.publishInfo?.planUrls = activity.planUrlList
                        activity.publishInfo?.planList = activity.planSelectList
                        activity.publishAndFinish()
                    }
                }
            }
        }
    }

    /**
     * Puts back the fileName the media had before its URL was matched, so the next save sends the
     * file again; the group's other upload threads keep running.
     */
    private fun onFileUploadFailed(picturePath: String) {
        uploadingNames.remove(picturePath)?.let { it.first.fileName = it.second }
        dismissLoadingDialog()
        showShortToast("图片上传失败")
    }

    /**
     * Posts publishInfo under the same key the intent extra uses, then closes the activity.
     */
    private fun publishAndFinish() {
        dismissLoadingDialog()
        //push publish
        LiveEventBus
            .get<Any>("PUBLISH_SHOPMALL_PHOTO_INFO")
            .post(publishInfo)
        finish()
    }

    override fun initData2() {
        // Each tap on save goes through submitPhotos, which drops fast repeated taps.
        findViewById<TextView>(R.id.tv_photo_save).setOnClickListener {
            submitPhotos()
        }
    }

    /**
     * Drops the upload URL's query and adds a watermark style parameter; e.g. h/a.jpg?sig=1
     * becomes h/a.jpg?x-oss-process=style/watermark_style, and a URL without a question mark keeps
     * its whole text before the parameter.
     */
    private fun appendWatermarkStyle(url: String): String? {
        val urlSplit = url.split("?")
        if (urlSplit.isNotEmpty()) {
            return "${urlSplit[0]}?x-oss-process=style/watermark_style"
        }
        return null
    }

    private fun submitPhotos() {
        if (ViewUtils.isFastClick()) {
            return
        }
        // Reads the current selections fresh from the fragments, replacing what initView seeded.
        imgsSelectList = imagesFragment?.getSelectedMediaList()
        matingSelectList = matingFragment?.getSelectedMediaList()
        planSelectList = planFragment?.getSelectedMediaList()

        imgsEmpty = imagesFragment?.getSelectedFlag()!!
        matingEmpty = matingFragment?.getSelectedFlag()!!
        planEmpty = planFragment?.getSelectedFlag()!!
        //本地已上传，直接使用，未修改图片不需要重新上传，直接使用
        // A group whose URLs outnumber its photos (one removed since) is uploaded again instead.
        if (!imgsEmpty && !matingEmpty && !planEmpty
            && imgsUrlList.size > 2 && matingUrlList.size > 2 && planUrlList.size > 2
            && imgsUrlList.size == imgsSelectList?.size && matingUrlList.size == matingSelectList?.size && planUrlList.size == planSelectList?.size) {
            // Every group has at least three photos, each already matched by a URL, so nothing is
            // uploaded; e.g. 3, 4 and 3 photos with 3, 4 and 3 URLs publish at once.
            if (publishInfo == null) {
                publishInfo = PublishMallPhoto()
            }
            publishInfo?.apply {
                imgsUrls = imgsUrlList
                imgsList = imgsSelectList
                matingUrls = matingUrlList
                matingList = matingSelectList
                planUrls = planUrlList
                planList = planSelectList
            }
            publishAndFinish()
        } else {
            // Checks run in order and stop at the first failure: first a group with nothing
            // chosen, then a group with fewer than three photos.
            if (imgsSelectList == null || imgsSelectList!!.size == 0) {
                showShortToast("请选择商场图片")
                return
            } else if (matingSelectList == null || matingSelectList!!.size == 0) {
                showShortToast("请选择商场配套图")
                return
            } else if (planSelectList == null || planSelectList!!.size == 0) {
                showShortToast("请选择商场平面图")
                return
            } else {
                if (imgsSelectList!!.size < 3) {
                    showShortToast("请选择商场图片3-9张")
                    return
                } else if (matingSelectList!!.size < 3) {
                    showShortToast("请选择商场配套图3-9张")
                    return
                } else if (planSelectList!!.size < 3) {
                    showShortToast("请选择商场平面图3-9张")
                    return
                }
            }
            Log.i("TAG", "selectList:${imgsSelectList}")
            //切换到子线程中上传图片
            showLoadingDialog("上传中...")
            // Every save uploads each local file again, so the URLs an earlier save added (a
            // removed photo's among them) are dropped; only those of photos stored before are kept.
            keepStoredUrls(imgsUrlList, imgsSelectList!!)
            keepStoredUrls(matingUrlList, matingSelectList!!)
            keepStoredUrls(planUrlList, planSelectList!!)
            // The chain always starts at the imgs group; uploadMediaList skips forward over groups
            // with no local files.
            uploadMediaList(1, imgsSelectList!!)
        }
    }

    /**
     * Leaves in urls the paths of the photos that are no local files (stored before, shown by their
     * URL); each local file gets back the name its upload URL is asked by, so it is sent again.
     */
    private fun keepStoredUrls(urls: MutableList<String>, medias: List<LocalMedia>) {
        // Clearing first means the list ends up holding exactly the stored photos' URLs, in
        // selection order.
        urls.clear()
        for (media in medias) {
            val path = MediaFileUtils.getPicturePath(media)
            // A path that exists on the device is a local file to upload; any other path is taken
            // as a stored URL.
            if (File(path).exists()) {
                // A fileName that is already set is kept; one that was cleared when its upload URL
                // was matched gets the file's name back.
                media.fileName = media.fileName ?: File(path).name
            } else {
                urls.add(path)
            }
        }
    }

    //OOS多文件上传
    private fun uploadMediaList(type: Int, localMedias: List<LocalMedia>) {
        // Recorded so onUploadUrlsLoaded and the upload results know which group's lists to use.
        uploadStep = type
        val files: MutableList<UploadFileBean> = ArrayList()
        for (media in localMedias){
            // Media without a fileName (photos stored before, shown by their URL, or files whose
            // upload URL was matched) are left out, so a group of stored photos alone counts as
            // empty and the chain moves to the next step.
            val data = media.fileName ?: continue
            files.add(UploadFileBean(data, 1))
        }
        // An empty request is never sent: steps 1 and 2 recurse into the next group and step 3
        // publishes, so there are at most two recursions.
        if(uploadStep == 1 && files.size == 0){ //商场照片为空，直接开始上传配套图片
            uploadMediaList(2, matingSelectList!!)
        }else if(uploadStep == 2 && files.size == 0){ //配套照片为空，直接开始上传平面图
            uploadMediaList(3, planSelectList!!)
        }else if(uploadStep == 3 && files.size == 0){ //平面照片为空，直接保存
            publishAndFinish()
            dismissLoadingDialog()
        }else{
            // One request asks for the URLs of the whole group, with the file list under the key
            // list.
            val map = HashMap<String, Any>()
            map["list"] = files
            presenter?.loadUploadUrls(map)
        }
    }

    //OOS单文件上传
    private fun uploadMedia(media: LocalMedia){
        // Called only from onTextLoaded; sends the file as a multipart part named file, with a
        // text field fileType of 1. A path that is not a local file shows the failure toast and
        // hides the dialog.
        val picturePath = MediaFileUtils.getPicturePath(media)
        val uploadFile = File(picturePath)
        if (uploadFile.exists()) {
            val params = HashMap<String, RequestBody>()
            val body = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile)
            val fileType = RequestBody.create(MediaType.parse("text/plain"), "1")
            params["fileType"] = fileType
            val file = MultipartBody.Part.createFormData("file", uploadFile.name, body)
            //上传服务
            presenter?.uploadFile(params, file)
        } else {
            showShortToast("图片上传失败")
            dismissLoadingDialog()
        }
    }

    /**
     * Builds the dependency component and injects this activity's dependencies through it.
     */
    override fun injectComponent() {
        buildComponent().injectMallPhotoNewActivity(this)
    }

    /**
     * Hides the dialog and shows the message; uploadStep, the lists and the fileNames are left as
     * they are.
     */
    override fun onError(message: String) {
        dismissLoadingDialog()
        showShortToast(message)
    }

    /**
     * Picks the current group's selection, then for each returned URL starts an upload for every
     * media in that group whose fileName equals the URL's fileName. The old name is saved in
     * uploadingNames under the file path and cleared on the media, so a later uploadMediaList
     * leaves that file out unless a failure restores it.
     */
    override fun onUploadUrlsLoaded(resp: PlzListResp<UploadUrl>?) {
        if (resp?.isSuccessful!!) {
            val urlsList = resp!!.result
            if (urlsList != null && urlsList.size > 0) {
                val selectList = when(uploadStep){
                    1 -> imgsSelectList
                    2 -> matingSelectList
                    else -> planSelectList
                }
                for (urlBean in urlsList) {
                    for (media in selectList!!) {
                        if (media.fileName == urlBean?.fileName) {
                            val picturePath = MediaFileUtils.getPicturePath(media)
                            uploadingNames[picturePath] = Pair(media, media.fileName)
                            media.fileName = null
                            val uri = urlBean?.uploadUrl
                            uploadFileAsync(uri, picturePath)
                        }
                    }
                }
            } else {
                // A successful answer with no URLs ends the save with a failure toast.
                dismissLoadingDialog()
                showShortToast("保存失败")
            }
        } else {
            dismissLoadingDialog()
            showShortToast(resp!!.message)
        }
    }

    /**
     * Counts URLs like UploadResultTask, but keeps each URL as returned, without the watermark
     * style, and sends the next group file by file through uploadMedia.
     */
    override fun onTextLoaded(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            val imgUrl = resp!!.result
            if(uploadStep == 1){
                if(imgUrl != null){
                    imgsUrlList.add(imgUrl)
                }
                val size = imgsUrlList.size
                if (size == imgsSelectList?.size) {
                    Log.i("TAG", "imgUploadSuccess imgUrls:${imgsUrlList}")
                    if (publishInfo == null) {
                        publishInfo = PublishMallPhoto()
                    }
                    publishInfo?.imgsUrls = imgsUrlList
                    publishInfo?.imgsList = imgsSelectList
                    //商场图片已上传完成，开始上传配套图片
                    if (matingSelectList != null && matingSelectList!!.size > 0) {
                        uploadStep = 2
                        for (media in matingSelectList!!){
                            uploadMedia(media)
                        }
                    } else if(planSelectList != null && planSelectList!!.size > 0){
                        //商场图片已上传完成，开始上传平面图片
                        uploadStep = 3
                        for (media in planSelectList!!){
                            uploadMedia(media)
                        }
                    } else {
                        publishAndFinish()
                    }
                }
            } else if(uploadStep == 2){
                if(imgUrl != null){
                    matingUrlList.add(imgUrl)
                }
                val size = matingUrlList.size
                if (size == matingSelectList?.size) {
                    Log.i("TAG", "imgUploadSuccess matingUrls:${matingUrlList}")
                    publishInfo?.matingUrls = matingUrlList
                    publishInfo?.matingList = matingSelectList
                    if (planSelectList != null && planSelectList!!.size > 0) {
                        uploadStep = 3
                        for (media in planSelectList!!){
                            uploadMedia(media)
                        }
                    } else {
                        publishAndFinish()
                    }
                }
            } else {
                if(imgUrl != null){
                    planUrlList.add(imgUrl)
                }
                val size = planUrlList.size
                if (size == planSelectList?.size) {
                    Log.i("TAG", "imgUploadSuccess planUrls:${planUrlList}")
                    publishInfo?.apply {
                        planUrls = planUrlList
                        planList = planSelectList
                    }
                    publishAndFinish()
                }
            }
        } else {
            dismissLoadingDialog()
            showShortToast(resp!!.message)
        }
    }

    /**
     * Adds nothing beyond the base class.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mall_photo_new
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * Sets a back button that finishes, then seeds each selection and URL list from publishInfo
     * where it holds one, so photos saved earlier count as stored.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT,
            R.drawable.ic_back_black,
            false,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        setHeaderTitle("商场照片")

        if(publishInfo?.imgsUrls != null){
            imgsUrlList = publishInfo!!.imgsUrls
        }

        if(publishInfo?.imgsList != null){
            imgsSelectList = publishInfo!!.imgsList
        }

        if(publishInfo?.matingUrls != null){
            matingUrlList = publishInfo!!.matingUrls
        }

        if(publishInfo?.matingList != null){
            matingSelectList = publishInfo!!.matingList
        }

        if(publishInfo?.planUrls != null){
            planUrlList = publishInfo!!.planUrls
        }

        if(publishInfo?.planList != null){
            planSelectList = publishInfo!!.planList
        }

        // Each fragment gets its index and the same publishInfo.
        imagesFragment = MallPhotoFragment.newInstance(0, publishInfo)
        matingFragment = MallPhotoFragment.newInstance(1, publishInfo)
        planFragment = MallPhotoFragment.newInstance(2, publishInfo)

        imagesFragment?.let {
            fragments.add(it)
        }

        matingFragment?.let {
            fragments.add(it)
        }

        planFragment?.let {
            fragments.add(it)
        }

        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        mallViewPager.adapter = adapter
        // With three pages, a limit of 2 keeps every page created, not only the neighbours of the
        // one shown.
        mallViewPager.offscreenPageLimit = 2
        // The tabs take their labels from titleList in fragment order.
        MagicIndicatorHelper.bindFixedColorFlipTabs(context, mallMagicIndicator, mallViewPager, titleList)
    }
}
