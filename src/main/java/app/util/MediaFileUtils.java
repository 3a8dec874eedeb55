package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.gardavia.module_base.utils.engine.GlideEngine;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.List;

/**
 * Opens the picture picker (album or camera, pictures or videos) for a result in
 * {@code onActivityResult} with {@link PictureConfig#CHOOSE_REQUEST}, previews picked media, and
 * gives the file to upload for a picked item. The album and camera calls take the current
 * selection, the minimum and maximum count, and whether several may be picked.
 */
public class MediaFileUtils {

    private static final int VIDEO_MAX_SECOND = 60;

    private MediaFileUtils() {
    }

    // ---- album ----

    public static void openGallery(Activity activity, List<LocalMedia> selected, int minCount, int maxCount, boolean multiple) {
        gallery(activity, PictureMimeType.ofImage(), selected, minCount, maxCount, multiple);
    }

    public static void openAlbum(Activity activity, List<LocalMedia> selected, int minCount, int maxCount, boolean multiple) {
        openGallery(activity, selected, minCount, maxCount, multiple);
    }

    public static void pickImages(Activity activity, List<LocalMedia> selected, int minCount, int maxCount, boolean multiple) {
        openGallery(activity, selected, minCount, maxCount, multiple);
    }

    public static void previewMedias(Activity activity, List<LocalMedia> selected, int minCount, int maxCount, boolean multiple) {
        openGallery(activity, selected, minCount, maxCount, multiple);
    }

    public static void pickVideo(Activity activity, List<LocalMedia> selected) {
        gallery(activity, PictureMimeType.ofVideo(), selected, 1, 1, false);
    }

    // ---- camera ----

    public static void openCamera(Activity activity, List<LocalMedia> selected, int minCount, int maxCount, boolean multiple) {
        camera(activity, PictureMimeType.ofImage(), selected, minCount, maxCount, multiple);
    }

    public static void captureImage(Activity activity, List<LocalMedia> selected, int minCount, int maxCount, boolean multiple) {
        openCamera(activity, selected, minCount, maxCount, multiple);
    }

    public static void pickMedia(Activity activity, List<LocalMedia> selected, int minCount, int maxCount, boolean multiple) {
        openCamera(activity, selected, minCount, maxCount, multiple);
    }

    public static void captureVideo(Activity activity, List<LocalMedia> selected) {
        camera(activity, PictureMimeType.ofVideo(), selected, 1, 1, false);
    }

    // ---- preview ----

    /**
     * Shows a picked video in the player, or the picked pictures from the given position.
     */
    public static void previewMedia(Activity activity, LocalMedia media, int position, List<LocalMedia> medias) {
        if (activity == null || media == null) {
            return;
        }
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            PictureSelector.create(activity).externalPictureVideo(getPath(media));
        } else {
            PictureSelector.create(activity)
                    .setPictureStyle(getPictureStyle(activity))
                    .imageEngine(GlideEngine.createEngine())
                    .openExternalPreview(position, medias);
        }
    }

    public static void previewMediaItem(Activity activity, LocalMedia media, int position, List<LocalMedia> medias) {
        previewMedia(activity, media, position, medias);
    }

    // ---- the file of a picked item ----

    /**
     * The compressed file if there is one, else the cropped one, else the file itself (its copy
     * on Android Q and later, then its real path, then its path).
     */
    public static String getPath(LocalMedia media) {
        if (media == null) {
            return null;
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }

    public static String getRealPath(LocalMedia media) {
        return getPath(media);
    }

    public static String getFilePath(LocalMedia media) {
        return getPath(media);
    }

    public static String getMediaPath(LocalMedia media) {
        return getPath(media);
    }

    public static String getPicturePath(LocalMedia media) {
        return getPath(media);
    }

    public static String getCompressPath(LocalMedia media) {
        return getPath(media);
    }

    // ---- picker looks ----

    public static PictureParameterStyle getPictureStyle(Context context) {
        PictureParameterStyle style = PictureParameterStyle.ofDefaultStyle();
        style.isChangeStatusBarFontColor = false;
        style.pictureStatusBarColor = ContextCompat.getColor(context, android.R.color.black);
        style.pictureTitleBarBackgroundColor = ContextCompat.getColor(context, android.R.color.black);
        return style;
    }

    public static PictureParameterStyle pictureStyle(Context context) {
        return getPictureStyle(context);
    }

    public static PictureCropParameterStyle getCropStyle(Context context) {
        int black = ContextCompat.getColor(context, android.R.color.black);
        int white = ContextCompat.getColor(context, android.R.color.white);
        return new PictureCropParameterStyle(black, black, white, false);
    }

    public static PictureCropParameterStyle cropStyle(Context context) {
        return getCropStyle(context);
    }

    public static PictureWindowAnimationStyle getWindowAnimationStyle() {
        return new PictureWindowAnimationStyle();
    }

    public static PictureWindowAnimationStyle windowAnimationStyle() {
        return getWindowAnimationStyle();
    }

    // ---- shared ----

    private static void gallery(Activity activity, int mimeType, List<LocalMedia> selected,
                                int minCount, int maxCount, boolean multiple) {
        if (activity == null) {
            return;
        }
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.createEngine())
                .setPictureStyle(getPictureStyle(activity))
                .setPictureCropStyle(getCropStyle(activity))
                .setPictureWindowAnimationStyle(getWindowAnimationStyle())
                .imageSpanCount(4)
                .isCamera(true);
        configure(model, selected, minCount, maxCount, multiple).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private static void camera(Activity activity, int mimeType, List<LocalMedia> selected,
                               int minCount, int maxCount, boolean multiple) {
        if (activity == null) {
            return;
        }
        PictureSelectionModel model = PictureSelector.create(activity)
                .openCamera(mimeType)
                .imageEngine(GlideEngine.createEngine());
        configure(model, selected, minCount, maxCount, multiple).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private static PictureSelectionModel configure(PictureSelectionModel model, List<LocalMedia> selected,
                                                   int minCount, int maxCount, boolean multiple) {
        model.selectionMode(multiple ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(Math.max(1, maxCount))
                .minSelectNum(Math.max(0, Math.min(minCount, maxCount)))
                .videoMaxSecond(VIDEO_MAX_SECOND)
                .recordVideoSecond(VIDEO_MAX_SECOND);
        if (selected != null) {
            model.selectionData(selected);
        }
        return model;
    }
}
