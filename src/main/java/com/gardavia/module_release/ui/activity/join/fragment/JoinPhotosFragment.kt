/*
 * Lets the user pick images for one of three photo groups of a JoinPhoto and keeps the chosen
 * media for a caller to read back. newInstance packs a mode and a JoinPhoto into arguments, and
 * onCreate reads them back. initView then uses the mode to choose single or multiple selection and
 * to seed selectedMedia, either from the matching media list or from the URL list, before building
 * the grid. Tapping the grid's add cell checks storage permission, shows a bottom dialog and
 * launches the picker from camera or gallery; the picker's result replaces selectedMedia and is
 * pushed into the adapter. A deletion in the grid may also prune the matching URL list inside
 * photo, and callers read hasSelected and selectedMedia through isPhotoSelected and
 * getSelectedPhotos.
 */
package com.gardavia.module_release.ui.activity.join.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.modules.base.PictureStyleRes
import app.info.PopupHelper
import com.gardavia.module_base.utils.engine.GlideEngine
import app.util.MediaFileUtils
import app.res3.DialogStyleRes
import app.res3.LayoutIds
import app.res3.ViewIds

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.ScreenUtils
import com.luck.picture.lib.tools.SdkVersionUtils
import com.gardavia.module_base.adapter.GridImageAdapter
import com.gardavia.module_base.bean.release.JoinPhoto
import com.gardavia.module_base.hxBase.BaseFastFragment
import com.gardavia.module_base.widget.FullyGridLayoutManager
import com.gardavia.module_base.widget.popup.CommonPopupWindow

/**
 * 加盟图片选择
 */
class JoinPhotosFragment : BaseFastFragment() {

    /**
     * Chooses the photo group: 0 uses the logo lists with single selection, 1 the product lists
     * and 2 the store lists. It stays 0 when the fragment has no arguments.
     */
    private var mode: Int? = 0
    /**
     * The same cap of 9 is given to the adapter and to both pickers, in every mode.
     */
    private var maxSelectNum = 9
    /**
     * Overwritten in initView for modes 0 to 2 before any picker can open; any other mode keeps
     * MULTIPLE.
     */
    private var selectionMode = PictureConfig.MULTIPLE
    /**
     * Null until initRecyclerView runs, hence the safe calls in the delete listener and in
     * onActivityResult.
     */
    private var adapter: GridImageAdapter? = null

    /**
     * Read from arguments in onCreate. Its media lists may become the very list held by
     * selectedMedia, and onDelete edits its URL lists in place.
     */
    private var photo: JoinPhoto? = null

    /*已选择过的图片集合*/
    private var selectedMedia: MutableList<LocalMedia>? = ArrayList()

    /*是否选择图片*/
    private var hasSelected: Boolean = false

    companion object {
        /**
         * The keys param1 and param2 must match those read in onCreate. A null photo is stored as
         * is, and selectedMedia then starts empty.
         */
        fun newInstance(mode: Int, photo: JoinPhoto?) = JoinPhotosFragment().apply {
            arguments = Bundle().apply {
                putInt("param1", mode)
                putParcelable("param2", photo)
            }
        }
    }

    /**
     * Never actually null. It reports whether the picker has returned an OK result at least once,
     * or a photo was deleted.
     */
    fun isPhotoSelected(): Boolean? {
        return hasSelected
    }

    fun getSelectedPhotos(): List<LocalMedia>? {
        // Returns the live list, not a copy. After a picker result the field points to a new list,
        // so a reference taken earlier no longer follows the grid.
        return selectedMedia
    }

    private fun initRecyclerView() {
        // The three columns here must match the span count of 3 given to the spacing decoration
        // below.
        val manager = FullyGridLayoutManager(
            context, 3,
            GridLayoutManager.VERTICAL, false
        )
        val join_recyclerView = requireView().findViewById<RecyclerView>(ViewIds.join_recyclerView)
        join_recyclerView.layoutManager = manager
        // Converts 8 dp to pixels for the current screen density.
        val spacing = ScreenUtils.dip2px(context, 8f)
        join_recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacing, false))

        // The add cell goes through the permission check instead of opening a picker directly.
        adapter = GridImageAdapter(context, object : GridImageAdapter.OnAddClickListener {
            override fun onAddClick() {
                checkStoragePermission()
            }
        })

        adapter?.setMaxSelectNum(maxSelectNum)
        // The adapter receives the list object that selectedMedia points to at this moment,
        // whether it came from photo's media list or was built from its URLs.
        adapter?.setMedias(selectedMedia)
        join_recyclerView.adapter = adapter
        adapter?.setOnDeleteListener(object : GridImageAdapter.OnDeleteListener {
            override fun onDelete(v: View?, position: Int) {
                // A deleted photo changes the selection, so the next save uploads what is left.
                hasSelected = true
                // Only the URL list for the current mode is considered; the LocalMedia lists
                // inside photo are not touched here.
                when {
                    mode == 0 -> {
                        if (photo?.logoUrls != null) {
                            val medias = selectedMedia
                            if (medias != null) {
                                // The grid has already removed the media at position. Only when
                                // the remaining paths equal logoUrls without its entry at position
                                // is position taken as an index into logoUrls. If the media came
                                // from logoList, or the lists differ, the URL list is left untouched.
                                if (position < photo?.logoUrls!!.size && medias.map { it.path } == photo?.logoUrls!!.filterIndexed { i, _ -> i != position }) {
                                    // With logoUrls [a, b, c] and position 1, the remaining paths
                                    // must be [a, c]; removePhoto is then b. The loop removes
                                    // every entry equal to it, not just that index, so with [a, a]
                                    // and position 0 the check passes on [a] and the list ends up
                                    // empty.
                                    val removePhoto = photo?.logoUrls!![position]
                                    val iterator = photo?.logoUrls!!.iterator()
                                    while (iterator.hasNext()) {
                                        if (iterator.next() == removePhoto) {
                                            iterator.remove()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mode == 1 -> {
                        if (photo?.productUrls != null) {
                            val medias = selectedMedia
                            if (medias != null) {
                                // Same check as mode 0, applied to productUrls.
                                if (position < photo?.productUrls!!.size && medias.map { it.path } == photo?.productUrls!!.filterIndexed { i, _ -> i != position }) {
                                    val removePhoto = photo?.productUrls!![position]
                                    val iterator = photo?.productUrls!!.iterator()
                                    while (iterator.hasNext()) {
                                        if (iterator.next() == removePhoto) {
                                            iterator.remove()
                                        }
                                    }
                                }
                            }

                        }
                    }
                    else -> {
                        // Taken for mode 2 and for any mode other than 0 or 1, so those modes also
                        // prune storeUrls.
                        if (photo?.storeUrls != null) {
                            val medias = selectedMedia
                            if (medias != null) {
                                if (position < photo?.storeUrls!!.size && medias.map { it.path } == photo?.storeUrls!!.filterIndexed { i, _ -> i != position }) {
                                    val removePhoto = photo?.storeUrls!![position]
                                    val iterator = photo?.storeUrls!!.iterator()
                                    while (iterator.hasNext()) {
                                        if (iterator.next() == removePhoto) {
                                            iterator.remove()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        })
    }

    private fun checkStoragePermission() {
        // The picture library's checker returns a Boolean for WRITE_EXTERNAL_STORAGE.
        val hasStoragePermission = PermissionChecker.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (!hasStoragePermission) {
            // Uses request code 1. In this class the picker dialog opens only when permission is
            // already held at the time of the tap.
            PermissionChecker.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1
            )
        } else {
            showPickerDialog()
        }
    }

    /**
     * 拍照
     */
    private fun openCamera() {
        // Passes selectedMedia as the current selection, along with the same maximum, minimum of 3
        // and selectionMode as openGallery. Both pickers therefore feed the same branch of
        // onActivityResult.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .theme(DialogStyleRes.picture_default_style)// 主题样式设置
            .imageEngine(GlideEngine.createEngine())
            .setPictureStyle(MediaFileUtils.pictureStyle(context))// 动态自定义相册主题
            .setPictureCropStyle(MediaFileUtils.cropStyle(context))// 动态自定义裁剪主题
            .setPictureWindowAnimationStyle(MediaFileUtils.windowAnimationStyle())// 自定义相册启动退出动画
            .maxSelectNum(maxSelectNum) // 图片最大可选几何
            .isUseCustomCamera(false)
            .minSelectNum(3) // 图片最小选择几何
            .selectionMode(selectionMode)
            .isPreviewImage(true) // 是否可预览图片
            .isPreviewVideo(true)// 是否可预览视频
            .enablePreviewAudio(false) // 是否可播放音频
            .isCamera(true) // 是否显示拍照按钮
            .isEnableCrop(false)// 是否裁剪
            .isCompress(true)// 是否压缩
            .compressQuality(60)// 图片压缩后输出质量 0~ 100
            .withAspectRatio(1, 1)// 裁剪比例
            .isGif(true)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .circleDimmedLayer(false)// 是否圆形裁剪
            .showCropFrame(true)// 是否显示裁剪矩形边框
            .showCropGrid(true)// 是否显示裁剪矩形网格
            .isOpenClickSound(false)// 拍照是否开启声音
            .selectionData(selectedMedia)// 是否传入已选图片
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult code
    }

    /**
     * 相册选择多图
     */
    private fun openGallery() {
        // Sets the same limits and preselection as openCamera, so a result from either source is
        // handled the same way.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createEngine())
            .theme(PictureStyleRes.picture_default_style)
            .isPageStrategy(true)
            .setPictureStyle(MediaFileUtils.pictureStyle(context))// 动态自定义相册主题
            .setPictureCropStyle(MediaFileUtils.cropStyle(context))// 动态自定义裁剪主题
            .setPictureWindowAnimationStyle(MediaFileUtils.windowAnimationStyle())// 自定义相册启动退出动画
            .setRecyclerAnimationMode(-1) //列表动画效果
            .isWithVideoImage(true) // 图片和视频是否可以同选
            .isMaxSelectEnabledMask(true) //选择数到了最大阀值列表是否启用蒙层效果
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .minSelectNum(3) // 最小选择数量
            .maxVideoSelectNum(1) // 视频最大选择数量
            .imageSpanCount(4)// 每行显示个数
            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
            .setRequestedOrientation(-1)// 屏幕方向，-1 为不指定
            .selectionMode(selectionMode)
            .isPreviewImage(true) //是否可预览图片
            .isPreviewVideo(true)// 是否可预览视频
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true) //图片列表点击 缩放效果
            .isEnableCrop(false) // 是否裁剪
            .isCompress(true) // 是否压缩
            .synOrAsy(true) //同步true或异步false 压缩
            .withAspectRatio(1, 1)// 裁剪比例
            .isGif(true)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .circleDimmedLayer(false)// 是否圆形裁剪
            .showCropFrame(true)// 是否显示裁剪矩形边框
            .showCropGrid(true)// 是否显示裁剪矩形网格
            .isOpenClickSound(false)// 是否开启点击声音
            .selectionData(selectedMedia)// 是否传入已选图片
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }

    private fun showPickerDialog() {
        // The activity is cast to a nullable AppCompatActivity. Each choice launches its picker
        // first and then dismisses the popup.
        PopupHelper.showBottomDialog(activity as AppCompatActivity?, object : PopupHelper.PhotoSourceListener {
            override fun onAlbumClick(view: View?, window: CommonPopupWindow?) {
                openGallery()
                window?.dismiss()
            }

            override fun onCameraClick(view: View?, window: CommonPopupWindow?) {
                openCamera()
                window?.dismiss()
            }
        })
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.fragment_join_photos
    }

    override fun initImmersionBar() {
        // Runs the base setup first and then initStatusBar.
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each mode prefers the JoinPhoto's LocalMedia list and otherwise wraps each URL in a
        // LocalMedia whose path and compressPath are both that URL. For example, with productList
        // null and productUrls [u1, u2], selectedMedia gets two entries with paths u1 and u2.
        when {
            mode == 0 -> {
                selectionMode = PictureConfig.SINGLE
                photo?.let {
                    if (it.logoList != null) {
                        // selectedMedia now refers to photo's own logoList, so any change made to
                        // selectedMedia shows up there too.
                        selectedMedia = it.logoList!!
                    } else {
                        if (it.logoUrls != null) {
                            for (logoUrl in it.logoUrls!!) {
                                val localMedia = LocalMedia()
                                localMedia.path = logoUrl
                                localMedia.compressPath = logoUrl
                                // Appends to the empty ArrayList created when the field was
                                // initialised.
                                selectedMedia?.add(localMedia)
                            }
                        }
                    }
                }
            }
            mode == 1 -> {
                selectionMode = PictureConfig.MULTIPLE
                photo?.let {
                    if (it.productList != null) {
                        selectedMedia = it.productList!!
                    } else {
                        if (it.productUrls != null) {
                            for (itemUrl in it.productUrls!!) {
                                val localMedia = LocalMedia()
                                localMedia.path = itemUrl
                                localMedia.compressPath = itemUrl
                                selectedMedia?.add(localMedia)
                            }
                        }
                    }
                }
            }
            mode == 2 -> {
                selectionMode = PictureConfig.MULTIPLE
                photo?.let {
                    if (it.storeList != null) {
                        selectedMedia = it.storeList!!
                    } else {
                        if (it.storeUrls != null) {
                            for (itemUrl in it.storeUrls!!) {
                                val localMedia = LocalMedia()
                                localMedia.path = itemUrl
                                localMedia.compressPath = itemUrl
                                selectedMedia?.add(localMedia)
                            }
                        }
                    }
                }
            }
        }
        // Must come after selectedMedia and selectionMode are set, because the adapter receives
        // the list here.
        initRecyclerView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code given to forResult in both openCamera and openGallery, so
        // either source lands here.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Replaces the list as a whole. From here selectedMedia no longer refers to any list
            // inside photo, and photo's URL lists are not updated.
            selectedMedia = PictureSelector.obtainMultipleResult(data)
            if (selectedMedia != null) {
                // hasSelected is set here, after an OK result, and by a deletion. Deleting every
                // image in the grid does not clear it.
                hasSelected = true
                // Hands the new list to the adapter, so later deletions act on it.
                adapter?.setMedias(selectedMedia)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // Runs before the view exists, so mode and photo are ready when initView seeds the list.
        // getInt falls back to 0 when param1 is absent.
        if (arguments != null) {
            mode = requireArguments().getInt("param1")
            photo = requireArguments().getParcelable("param2")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
