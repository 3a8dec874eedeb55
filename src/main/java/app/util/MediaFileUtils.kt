/*
 * Each public album or camera call ends in the private gallery or camera helper. That helper
 * builds a PictureSelector model and passes it through configure, which sets the shared counts,
 * selection mode, video limits, compression and prior selection before forResult. Many public
 * functions are plain aliases that forward to one another with the same arguments. previewMedia
 * and getPath work on media the picker has already returned. The style getters supply the look
 * shared by the album and the picture previewer.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.gardavia.module_base.utils.engine.GlideEngine
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle

/**
 * Opens the picture picker (album or camera, pictures or videos) for a result in
 * onActivityResult with [PictureConfig.CHOOSE_REQUEST], previews picked media, and gives the file
 * to upload for a picked item. The album and camera calls take the current selection, the minimum
 * and maximum count, and whether several may be picked.
 */
object MediaFileUtils {

    /**
     * Passed by configure as both the picker's video length limit and the camera's recording
     * limit, in seconds.
     */
    private const val VIDEO_MAX_SECOND = 60

    // ---- album ----

    @JvmStatic
    fun openGallery(activity: Activity?, selected: List<LocalMedia>?, minCount: Int, maxCount: Int, multiple: Boolean) {
        // Images only; columns, styles and counts come from gallery and configure.
        gallery(activity, PictureMimeType.ofImage(), selected, minCount, maxCount, multiple)
    }

    @JvmStatic
    fun openAlbum(activity: Activity?, selected: List<LocalMedia>?, minCount: Int, maxCount: Int, multiple: Boolean) =
        openGallery(activity, selected, minCount, maxCount, multiple)

    @JvmStatic
    fun pickImages(activity: Activity?, selected: List<LocalMedia>?, minCount: Int, maxCount: Int, multiple: Boolean) =
        openGallery(activity, selected, minCount, maxCount, multiple)

    /**
     * This opens the image album for picking, the same call as openGallery; previewMedia is the
     * call that shows picked media.
     */
    @JvmStatic
    fun previewMedias(activity: Activity?, selected: List<LocalMedia>?, minCount: Int, maxCount: Int, multiple: Boolean) =
        openGallery(activity, selected, minCount, maxCount, multiple)

    @JvmStatic
    fun pickVideo(activity: Activity?, selected: List<LocalMedia>?) {
        // Video album with a fixed single pick: min and max are both 1 and multiple is false,
        // whatever selection is passed in.
        gallery(activity, PictureMimeType.ofVideo(), selected, 1, 1, false)
    }

    // ---- camera ----

    @JvmStatic
    fun openCamera(activity: Activity?, selected: List<LocalMedia>?, minCount: Int, maxCount: Int, multiple: Boolean) {
        camera(activity, PictureMimeType.ofImage(), selected, minCount, maxCount, multiple)
    }

    @JvmStatic
    fun captureImage(activity: Activity?, selected: List<LocalMedia>?, minCount: Int, maxCount: Int, multiple: Boolean) =
        openCamera(activity, selected, minCount, maxCount, multiple)

    /**
     * This opens the image camera through openCamera, not the album.
     */
    @JvmStatic
    fun pickMedia(activity: Activity?, selected: List<LocalMedia>?, minCount: Int, maxCount: Int, multiple: Boolean) =
        openCamera(activity, selected, minCount, maxCount, multiple)

    @JvmStatic
    fun captureVideo(activity: Activity?, selected: List<LocalMedia>?) {
        // Video recording with a fixed single pick, the camera counterpart of pickVideo.
        camera(activity, PictureMimeType.ofVideo(), selected, 1, 1, false)
    }

    // ---- preview ----

    /**
     * Shows a picked video in the player, or the picked pictures from the given position.
     */
    @JvmStatic
    fun previewMedia(activity: Activity?, media: LocalMedia?, position: Int, medias: List<LocalMedia>?) {
        // With no activity or no item there is nothing to show, so the call returns without
        // opening anything.
        if (activity == null || media == null) {
            return
        }
        // A video goes to the library's external player using the file getPath picks; anything
        // else goes to the picture previewer with the black styles.
        if (PictureMimeType.isHasVideo(media.mimeType)) {
            PictureSelector.create(activity).externalPictureVideo(getPath(media))
        } else {
            // When medias is null, the previewer gets a one-item list holding media, so position 0
            // is its only valid index.
            PictureSelector.create(activity)
                .setPictureStyle(getPictureStyle(activity))
                .imageEngine(GlideEngine.createEngine())
                .openExternalPreview(position, medias ?: listOf(media))
        }
    }

    @JvmStatic
    fun previewMediaItem(activity: Activity?, media: LocalMedia?, position: Int, medias: List<LocalMedia>?) =
        previewMedia(activity, media, position, medias)

    // ---- the file of a picked item ----

    /**
     * The compressed file if there is one, else the cropped one, else the file itself (its copy
     * on Android Q and later, then its real path, then its path).
     */
    @JvmStatic
    fun getPath(media: LocalMedia?): String {
        // A null item yields an empty string rather than null, so callers can test the result with
        // isEmpty.
        if (media == null) {
            return ""
        }
        return when {
            // The checks run top to bottom. A compressed and cut item with both paths set returns
            // compressPath. A compressed flag with an empty compressPath falls through to the cut
            // check.
            media.isCompressed && !TextUtils.isEmpty(media.compressPath) -> media.compressPath
            media.isCut && !TextUtils.isEmpty(media.cutPath) -> media.cutPath
            !TextUtils.isEmpty(media.androidQToPath) -> media.androidQToPath
            !TextUtils.isEmpty(media.realPath) -> media.realPath
            else -> media.path ?: ""
        }
    }

    /**
     * This and the aliases below all return getPath's result. That includes getCompressPath, which
     * gives a cut or plain path when nothing was compressed.
     */
    @JvmStatic
    fun getRealPath(media: LocalMedia?): String = getPath(media)

    @JvmStatic
    fun getFilePath(media: LocalMedia?): String = getPath(media)

    @JvmStatic
    fun getMediaPath(media: LocalMedia?): String = getPath(media)

    @JvmStatic
    fun getPicturePath(media: LocalMedia?): String = getPath(media)

    @JvmStatic
    fun getCompressPath(media: LocalMedia?): String = getPath(media)

    // ---- picker looks ----

    @JvmStatic
    fun getPictureStyle(context: Context): PictureParameterStyle {
        // Starts from the library default and changes only three things: the status bar and title
        // bar are black, and status bar font colour switching is off.
        val style = PictureParameterStyle.ofDefaultStyle()
        style.isChangeStatusBarFontColor = false
        style.pictureStatusBarColor = ContextCompat.getColor(context, android.R.color.black)
        style.pictureTitleBarBackgroundColor = ContextCompat.getColor(context, android.R.color.black)
        return style
    }

    @JvmStatic
    fun pictureStyle(context: Context): PictureParameterStyle = getPictureStyle(context)

    @JvmStatic
    fun getCropStyle(context: Context): PictureCropParameterStyle {
        val black = ContextCompat.getColor(context, android.R.color.black)
        val white = ContextCompat.getColor(context, android.R.color.white)
        return PictureCropParameterStyle(black, black, white, false)
    }

    @JvmStatic
    fun cropStyle(context: Context): PictureCropParameterStyle = getCropStyle(context)

    /**
     * A new default animation style on each call; no custom transitions are set.
     */
    @JvmStatic
    fun getWindowAnimationStyle(): PictureWindowAnimationStyle = PictureWindowAnimationStyle()

    @JvmStatic
    fun windowAnimationStyle(): PictureWindowAnimationStyle = getWindowAnimationStyle()

    // ---- shared ----

    private fun gallery(activity: Activity?, mimeType: Int, selected: List<LocalMedia>?,
                        minCount: Int, maxCount: Int, multiple: Boolean) {
        // Without an activity the picker cannot start, so nothing opens and no result arrives.
        if (activity == null) {
            return
        }
        // Album layout: four columns, a camera tile in the grid, and the same picture style as
        // previewMedia.
        val model = PictureSelector.create(activity)
            .openGallery(mimeType)
            .imageEngine(GlideEngine.createEngine())
            .setPictureStyle(getPictureStyle(activity))
            .setPictureCropStyle(getCropStyle(activity))
            .setPictureWindowAnimationStyle(getWindowAnimationStyle())
            .imageSpanCount(4)
            .isCamera(true)
        configure(model, selected, minCount, maxCount, multiple).forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private fun camera(activity: Activity?, mimeType: Int, selected: List<LocalMedia>?,
                       minCount: Int, maxCount: Int, multiple: Boolean) {
        if (activity == null) {
            return
        }
        // The camera path sets only the image engine; unlike gallery, it applies no picker styles.
        val model = PictureSelector.create(activity)
            .openCamera(mimeType)
            .imageEngine(GlideEngine.createEngine())
        configure(model, selected, minCount, maxCount, multiple).forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private fun configure(model: PictureSelectionModel, selected: List<LocalMedia>?,
                          minCount: Int, maxCount: Int, multiple: Boolean): PictureSelectionModel {
        // Counts are clamped. maxCount 0 becomes 1. minCount is capped at maxCount and floored at
        // 0, so min 5 with max 3 gives 3. The cap uses the raw maxCount, so maxCount 0 with
        // minCount 2 gives min 0 and max 1.
        model.selectionMode(if (multiple) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
            .maxSelectNum(Math.max(1, maxCount))
            .minSelectNum(Math.max(0, Math.min(minCount, maxCount)))
            .videoMaxSecond(VIDEO_MAX_SECOND)
            .recordVideoSecond(VIDEO_MAX_SECOND)
            .isCompress(true) // callers such as RealNameAuthActivity upload the compressed copy
        // A prior selection is applied only when one is given, so the picker opens with those
        // items already chosen.
        if (selected != null) {
            model.selectionData(selected)
        }
        return model
    }
}
