/*
 * Final RequestOptions subclass that redeclares the chainable option setters to return
 * AppRequestOptions, so a configured chain keeps this type. Each override only calls the
 * superclass and casts its result. The casts rely on the superclass returning this object or a
 * copy of the same class.
 */
package com.gardavia.module_base.application;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        // After autoClone, changing these locked options copies them first instead of throwing, so
        // the shared object keeps its values.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions centerInside() {
        // centerInside only scales down images larger than the target; fitCenter below also scales
        // smaller ones up to fit.
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    public AppRequestOptions clone() {
        // Returns an independent copy that can be changed without touching these options.
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions decode(@NonNull Class<?> decodeClass) {
        return (AppRequestOptions) super.decode(decodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions dontAnimate() {
        // Makes animated images such as GIFs load as static images.
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        // Decides how a source larger than the target is scaled down while it is decoded.
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions error(@DrawableRes int resourceId) {
        // Shown when a load fails, and for a null model when no fallback drawable is set.
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions error(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions fallback(@Nullable Drawable m) {
        // Shown only when the model is null.
        return (AppRequestOptions) super.fallback(m);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    @NonNull
    public AppRequestOptions lock() {
        super.lock();
        // Once locked, any setter call throws unless autoClone was used; returns this object with
        // its own type.
        return (AppRequestOptions) this;
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions placeholder(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        // Stores a typed option that only the decoders or loaders reading that option use.
        return (AppRequestOptions) super.set(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions signature(@NonNull Key key) {
        // Mixed into the cache key, so changing it stops reuse of earlier cached results.
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        // Scales the target size before loading; 0.25 on a 400 x 400 target loads at 100 x 100.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // true bypasses only the memory cache, not the disk cache.
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // @SafeVarargs is allowed here only because the method is final.
        return (AppRequestOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (AppRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> o2) {
        // Values explicitly set in o2 overwrite those here; the others stay as they are.
        return (AppRequestOptions) super.apply(o2);
    }
}
