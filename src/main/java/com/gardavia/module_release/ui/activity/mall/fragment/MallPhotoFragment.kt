/*
 * Shows and edits one category of shop photos as a three-column grid, the category picked by the
 * index given to newInstance: 0 for the imgs fields of PublishMallPhoto, 1 for the mating fields,
 * 2 for the plan fields. initView fills the grid from the category's LocalMedia list or, when that
 * is null, from its URL strings, and then initRecyclerView wires up the adapter. Tapping the add
 * cell runs checkPermissions, then showPickerPopup, then openGallery or openCamera. The picker's
 * result arrives in onActivityResult and replaces selectedMedia. A host reads the outcome through
 * getSelectedMediaList and getSelectedFlag.
 */
package com.gardavia.module_release.ui.activity.mall.fragment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.modules.BaseR.StyleRes
import app.modules.R
import app.info.PopupHelper
import com.gardavia.module_base.utils.engine.GlideEngine
import app.util.MediaFileUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.tools.ScreenUtils
import com.luck.picture.lib.tools.SdkVersionUtils
import com.gardavia.module_base.adapter.GridImageAdapter
import com.gardavia.module_base.bean.release.PublishMallPhoto
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.hxBase.BaseFastFragment
import com.gardavia.module_base.widget.FullyGridLayoutManager
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import kotlinx.android.synthetic.main.fragment_mall_photo.*

/**
 * @description:  商铺图片
 */
class MallPhotoFragment : BaseFastFragment() {

    // Category selector read in onCreate. It stays 0 when no arguments are supplied. A value other
    // than 0, 1 or 2 leaves the grid empty in initView but falls to the plan branch when a cell is
    // deleted.
    private var index: Int? = 0  //标記
    // Shop photo data from the arguments. The delete listener removes entries from its URL lists
    // in place.
    private var photo: PublishMallPhoto? = null
    private var adapter: GridImageAdapter? = null
    // Limit passed to both the grid adapter and the picker screens.
    private val maxSelectNum = 9
    // Set to true only when onActivityResult receives a picker result. Nothing in this class sets
    // it back to false.
    private var selected: Boolean = false
    // Current grid contents. It starts empty, is passed to the picker as the already-selected
    // data, and is replaced as a whole (never appended to) by initView and onActivityResult.
    private var selectedMedia: MutableList<LocalMedia>? = ArrayList()

    companion object {
        // Stores the index and photo in the arguments bundle so they are kept when the fragment is
        // recreated. onCreate reads them back under the same keys, so the keys here and there must
        // match.
        fun newInstance(index: Int, photoInfo: PublishMallPhoto?):MallPhotoFragment {
            var args = Bundle()
            args.putInt("arg_index", index)
            args.putParcelable("arg_photoInfo", photoInfo)
            val fragment = MallPhotoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, index keeps its default of 0 and photo stays null, so initView shows
        // an empty grid.
        arguments?.let {
            index = it.getInt("arg_index")
            photo = it.getParcelable("arg_photoInfo")
        }
    }

    // This layout supplies photos_recyclerView, which the code reaches through the synthetic view
    // import.
    override fun getLayoutResId(): Int {
        return R.layout.fragment_mall_photo
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This must run before initRecyclerView, because the adapter receives selectedMedia only
        // once, there. Example: index 1 with matingList null and matingUrls [u1, u2] gives two
        // LocalMedia whose path and compressPath are u1 and u2.
        when (index) {
            0 -> {
                // A non-null list is used as it is, so the fragment and photo share the same list
                // object. The run block runs only when the list is null, because let here returns
                // Unit rather than null.
                photo?.imgsList?.let {
                    selectedMedia = it
                } ?: run {
                    photo?.imgsUrls?.let {
                        // Each URL is wrapped in a LocalMedia so the grid can show it. Its path is
                        // what the delete listener later compares against the URL list.
                        selectedMedia = ArrayList()
                        for (url in it) {
                            val media = LocalMedia()
                            media.path = url
                            media.compressPath = url
                            selectedMedia?.add(media)
                        }
                    }
                }
            }
            // Same filling as the index 0 branch, using the mating list or URLs.
            1 -> {
                photo?.matingList?.let {
                    selectedMedia = it
                } ?:run {
                    photo?.matingUrls?.let {
                        selectedMedia = ArrayList()
                        for (url in it) {
                            val media = LocalMedia()
                            media.path = url
                            media.compressPath = url
                            selectedMedia?.add(media)
                        }
                    }
                }
            }
            // Same filling again, using the plan list or URLs.
            2 -> {
                photo?.planList?.let {
                    selectedMedia = it
                } ?: run {
                    photo?.planUrls?.let {
                        selectedMedia = ArrayList()
                        for (url in it) {
                            val media = LocalMedia()
                            media.path = url
                            media.compressPath = url
                            selectedMedia?.add(media)
                        }
                    }
                }
            }
        }
        initRecyclerView()
    }

    // Returns the current selectedMedia reference, not a copy. A caller holding an older reference
    // will not see a later picker result, because onActivityResult swaps in a new list.
    fun getSelectedMediaList(): MutableList<LocalMedia>? =selectedMedia

    // False while the grid still shows only the initial photos; true once a pick has come back.
    fun getSelectedFlag():Boolean? =selected

    // Builds a three-column grid with 8 dp gaps and connects three adapter callbacks: the add cell
    // starts the permission flow, an item tap opens a preview, and a delete removes the URL from
    // photo's list.
    private fun initRecyclerView() {
        //初始化
        val manager = FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        photos_recyclerView.layoutManager = manager
        photos_recyclerView.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dip2px(context, 8f), false))
        adapter = GridImageAdapter(context, object : GridImageAdapter.OnAddClickListener {
            override fun onAddClick() {
                checkPermissions()
            }
        })
        adapter?.setMaxSelectNum(maxSelectNum)
        // Gives the initial list to the adapter. After a pick, onActivityResult calls setMedias
        // again with the new list.
        adapter?.setMedias(selectedMedia)
        photos_recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Preview runs only when at least one item is selected. The whole list and the
                // position are passed along with the tapped item.
                if (getSelectedMediaList() != null && (getSelectedMediaList()?.size ?: 0) > 0) {
                    val media = getSelectedMediaList()!![position]
                    MediaFileUtils.previewMedia(activity, media, position, getSelectedMediaList())
                }
            }
        })
        adapter?.setOnDeleteListener(object : GridImageAdapter.OnDeleteListener{
            override fun onDelete(view: View, position: Int) {
                // Chooses the same category's URL list as initView did. The else branch covers
                // index 2 and any other value.
                when (index) {
                    0 -> {
                        // Only URL-backed lists are trimmed: the grid has already removed the
                        // media at position, so the remaining paths must equal imgsUrls without
                        // its entry at position. Every entry equal to the removed URL goes, so
                        // duplicates are dropped together.
                        if (photo?.imgsUrls != null && position < photo?.imgsUrls!!.size && getSelectedMediaList()?.map { it.path } == photo?.imgsUrls!!.filterIndexed { i, _ -> i != position }) {
                            // Example: imgsUrls is [a, b, c], position is 1, and the grid paths
                            // are now [a, c]. The check passes, url is b, and imgsUrls becomes [a,
                            // c]. After a fresh pick the paths no longer equal the URL list, so
                            // nothing is removed.
                            val url = photo?.imgsUrls!![position]
                            val iterator = photo?.imgsUrls!!.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next() == url) {
                                    iterator.remove()
                                }
                            }
                        }
                    }
                    1 -> {
                        // Same check and removal as the index 0 branch, applied to matingUrls.
                        if (photo?.matingUrls != null && position < photo?.matingUrls!!.size && getSelectedMediaList()?.map { it.path } == photo?.matingUrls!!.filterIndexed { i, _ -> i != position }) {
                            val url = photo?.matingUrls!![position]
                            val iterator = photo?.matingUrls!!.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next() == url) {
                                    iterator.remove()
                                }
                            }
                        }
                    }
                    else -> {
                        // Same check and removal, applied to planUrls.
                        if (photo?.planUrls != null && position < photo?.planUrls!!.size && getSelectedMediaList()?.map { it.path } == photo?.planUrls!!.filterIndexed { i, _ -> i != position }) {
                            val url = photo?.planUrls!![position]
                            val iterator = photo?.planUrls!!.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next() == url) {
                                    iterator.remove()
                                }
                            }
                        }
                    }
                }
            }

        })
    }

    // Requests storage read, storage write and camera permissions through the base class under
    // request code 1001. The picker popup opens from onPermissionsGranted.
    private fun checkPermissions() {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
        requestPermissions(getString(R.string.rationale_write), 1001, permissions, object : BaseActivity.PermissionResultListener {
            override fun onPermissionsGranted(granted: MutableList<String>?) {
                showPickerPopup()
            }

            override fun onPermissionsResult(granted: MutableList<String>?, denied: MutableList<String>?, alwaysDenied: Boolean?) {
                // When the user has refused permanently, a settings dialog with request code 1002
                // is shown. Other denials lead to nothing further here.
                if (alwaysDenied!!) {
                    showSettingsDialog(getString(R.string.rationale_ask_again_write), 1002)
                }
            }

        })
    }

    // Opens the picker directly in camera mode for images, with selectedMedia as the existing
    // selection and compression quality 60. The result comes back under CHOOSE_REQUEST, the same
    // code the gallery uses.
    private fun openCamera() {
        /**
         * 单独拍照
         */
        PictureSelector.create(this@MallPhotoFragment)
            .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
            .theme(R.style.picture_default_style)// 主题样式设置
            .imageEngine(GlideEngine.createEngine()) // 外部传入图片加载引擎
            .setPictureStyle(MediaFileUtils.getPictureStyle(context)) // 动态自定义相册主题
            .setPictureCropStyle(MediaFileUtils.getCropStyle(context)) // 动态自定义裁剪主题
            .setPictureWindowAnimationStyle(MediaFileUtils.getWindowAnimationStyle()) // 自定义相册启动退出动画
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .isUseCustomCamera(false)// 是否使用自定义相机
            .minSelectNum(3)// 最小选择数量
            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
            .isPreviewImage(true)// 是否可预览图片
            .isPreviewVideo(true)// 是否可预览视频
            .isCamera(true)// 是否显示拍照按钮
            .isEnableCrop(false)// 是否裁剪
            .isCompress(true)// 是否压缩
            .compressQuality(60)// 图片压缩后输出质量 0~ 100
            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .isGif(true)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .circleDimmedLayer(false)// 是否圆形裁剪
            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .isOpenClickSound(false)// 是否开启点击声音
            .selectionData(selectedMedia)// 是否传入已选图片
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)
        //结果回调onActivityResult code
    }

    private fun openGallery() {
        // Opens the gallery for images, four per row, with paging, synchronous compression at
        // quality 80, and selectedMedia as the existing selection. The result goes through
        // CHOOSE_REQUEST, like openCamera.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngine.createEngine()) // 外部传入图片加载引擎
            .theme(StyleRes.picture_default_style)// 主题样式设置
            .isPageStrategy(true) // 是否开启分页策略
            .setPictureStyle(MediaFileUtils.getPictureStyle(context)) // 动态自定义相册主题
            .setPictureCropStyle(MediaFileUtils.getCropStyle(context)) // 动态自定义裁剪主题
            .setPictureWindowAnimationStyle(MediaFileUtils.getWindowAnimationStyle()) // 自定义相册启动退出动画
            .setRecyclerAnimationMode(-1) // 列表动画效果
            .isWithVideoImage(true) // 图片和视频是否可以同选
            .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .minSelectNum(3)// 最小选择数量
            .maxVideoSelectNum(1) // 视频最大选择数量
            .imageSpanCount(4)// 每行显示个数 int
            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
            .isPreviewImage(true)// 是否可预览图片
            .isPreviewVideo(true)// 是否可预览视频
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .isCamera(true)// 是否显示拍照按钮 true or false
            .isEnableCrop(false)// 是否裁剪 true or false
            .isCompress(true)// 是否压缩 true or false
            .compressQuality(80)// 图片压缩后输出质量 0~ 100
            .synOrAsy(true)//同步true或异步false 压缩
            .withAspectRatio(1, 1)
            .isGif(true)// 是否显示gif图片 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .isOpenClickSound(false)// 是否开启点击声音 true or false
            .selectionData(selectedMedia)// 是否传入已选图片
            .cutOutQuality(80)// 裁剪输出质量
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    // 打开系统相册/拍照popout
    private fun showPickerPopup() {
        // Whichever source is chosen, the popup is dismissed after the picker is launched.
        PopupHelper.showBottomDialog(activity as AppCompatActivity?, object : PopupHelper.PhotoSourceListener {
            override fun onAlbumClick(view: View?, popout: CommonPopupWindow?) {
                openGallery()
                popout?.dismiss()
            }

            override fun onCameraClick(view: View?, popout: CommonPopupWindow?) {
                openCamera()
                popout?.dismiss()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // State changes only on RESULT_OK with CHOOSE_REQUEST. Other request codes leave
        // selectList null, so the let block is skipped.
        if (resultCode == RESULT_OK) {
            //将选择器返回的文件集合取出 并选择预览
            var selectList: MutableList<LocalMedia>? = null
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    selectList = PictureSelector.obtainMultipleResult(data)
                    // The returned list replaces selectedMedia outright, so any item not in it
                    // leaves the grid.
                    selectedMedia = selectList
                }
            }
            selectList?.let {
                // Records that a pick has happened, then gives the new list to the adapter and
                // redraws every cell.
                selected = true
                adapter?.setMedias(it)
                adapter?.notifyDataSetChanged()
            }
        }
    }

}
