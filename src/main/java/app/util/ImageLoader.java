package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.info.BlurTransformation;
import app.info.RoundedCornersTransform;

import app.res.DrawableIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gardavia.module_base.application.GlideHelper;

/**
 * Each load builds fresh options and goes through GlideHelper.getGlideRequests(context) into the
 * given ImageView.
 */
public class  ImageLoader {

    /**
     * 返回默认的Glide配置
     *
     * @return
     */
    public static RequestOptions defaultOptions() {
        // Ends with skipMemoryCache(false), like getPlaceholderOptions; getRoundedOptions leaves it out.
        return new RequestOptions()
                .fitCenter()
                .centerCrop()
                .centerInside()
                .skipMemoryCache(false);
    }

    /**
     * 返回带占位图的Glide配置
     *
     * @return
     */
    public static RequestOptions getPlaceholderOptions(Context context) {
        // The same default_img drawable goes to both placeholder and error, and the corner radius passed to
        // RoundedCornersTransform is 3.
        return new RequestOptions()
                .placeholder(DrawableIds.default_img)
                .error(DrawableIds.default_img)
                .fitCenter()
                .centerCrop()
                .transform(new RoundedCornersTransform(context, 3))
                .skipMemoryCache(false);
    }

    /**
     * Same chain as getPlaceholderOptions, but with report_upload as the drawable and without
     * skipMemoryCache(false).
     */
    public static RequestOptions getRoundedOptions(Context context){
        return new RequestOptions()
                .placeholder(DrawableIds.report_upload)
                .error(DrawableIds.report_upload)
                .fitCenter()
                .centerCrop()
                .transform(new RoundedCornersTransform(context, 3));
    }

    /**
     * 加载默认配置图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadDefault(Context context, Object url, ImageView imageView) {
        GlideHelper.getGlideRequests(context)
                .load(url)
                .apply(defaultOptions())
                .into(imageView);
    }

    /**
     * 加载默认配置图片（带站位图）
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadWithPlaceholder(Context context, Object url, ImageView imageView) {
        GlideHelper.getGlideRequests(context)
                .load(url)
                .apply(getPlaceholderOptions(context))
                .into(imageView);
    }

    public static void loadRounded(Context context,Object url,ImageView target){
        GlideHelper.getGlideRequests(context)
                .load(url)
                .apply(getRoundedOptions(context))
                .into(target);
    }


    /**
     * .加载带默认头像的图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadAvatar(Context context, Object url, ImageView imageView) {
        // Unlike the other loaders, k and c0 get different drawables here: the default avatar and
        // a loading image.
        RequestOptions options = new RequestOptions()
                .error(DrawableIds.ic_defalt_avatar)
                .placeholder(DrawableIds.ic_loading_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
        GlideHelper.getGlideRequests(context)
                .load(url)
                .apply(options)
                .into(imageView);

    }

    /**
     * Only error and dontAnimate are set; no corner transform is applied.
     */
    public static void loadPlain(Context context, Object url, ImageView imageView) {
        RequestOptions options = new RequestOptions().error(DrawableIds.default_img).dontAnimate();
        GlideHelper.getGlideRequests(context).load(url).apply(options).into(imageView);
    }

    /**
     * 使用 BlurTransformation 变换加载图片
     * @param context 上下文
     * @param url 图片路径
     * @param blurRadius 传给 BlurTransformation 的参数
     * @param imageView
     */
    public static void loadWithTransform(Context context, String url, int blurRadius, ImageView imageView){
        // Takes a String through load(String), while most loaders take any Object through load(Object); blurRadius
        // is passed unchanged to BlurTransformation.
        GlideHelper.getGlideRequests(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(context,blurRadius)))
                .into(imageView);
    }


    /**
     * 带占位图加载
     *
     * @param context
     * @param iv
     * @param src
     */
    public static void loadWithColorPlaceholders(Context context, ImageView iv, String src) {
        // A null or empty src starts no request, so iv keeps whatever it showed before.
        if (TextUtils.isEmpty(src)) {
            return;
        }
        //占位颜色图
        BaseRequestOptions<RequestOptions> options = RequestOptions
                .centerCropTransform()
                .placeholder(DrawableIds.ic_loading_image)
                .error(new ColorDrawable(Color.WHITE))
                .fallback(new ColorDrawable(Color.RED));

        GlideHelper
                .getGlideRequests(context)
                .load(src)
                .apply(options)
                .into(iv);
    }


    public static void loadDefaultRounded(Context context, Object object,ImageView imageView){
        RequestOptions requestOptions = new RequestOptions();

        // The results of these calls are not kept, so the options only take effect if the calls
        // change requestOptions itself.
        requestOptions.error(DrawableIds.default_img)
                .centerCrop();

        requestOptions.transform(new RoundedCornersTransform(context,3));

        GlideHelper.getGlideRequests(context)
                .load(object)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载 圆角半径为8的图片
     * @param context
     * @param object
     * @param imageView
     */
    public static void loadRoundedRadius8(Context context, Object object, ImageView imageView) {
        // Same as loadDefaultRounded except for the corner radius, 8 instead of 3.
        RequestOptions requestOptions = new RequestOptions();

        requestOptions.error(DrawableIds.default_img)
                .centerCrop();

        requestOptions.transform(new RoundedCornersTransform(context, 8));

        GlideHelper.getGlideRequests(context)
                .load(object)
                .apply(requestOptions)
                .into(imageView);
    }

}
