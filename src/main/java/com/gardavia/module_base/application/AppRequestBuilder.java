/*
 * Glide RequestBuilder subclass that redeclares the chainable methods with AppRequestBuilder as
 * their return type, so a chain of calls keeps this type. Every override delegates to
 * RequestBuilder and adds no behaviour of its own. Most of them cast the superclass result, which
 * works only while RequestBuilder returns an object of this runtime class; addListener and three
 * of the load overloads return this instead.
 */
package com.gardavia.module_base.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements
                                                                        Cloneable {
    /**
     * Package-private, so only classes in this package can create builders; the transcode class
     * fixes the resource type delivered to targets and listeners.
     */
    AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                             @NonNull Class<TranscodeType> transcodeClass,
                             @NonNull Context context){
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Returns this after the superclass call instead of casting the superclass result. the load overrides
        // below follow the same pattern.
        super.addListener(requestListener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Copies the values set in requestOptions over this builder's own options.
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        // Marks the crop as required, whereas optionalCenterCrop below lets Glide skip resource
        // types that have no such transformation.
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Returns an independent copy, so options changed on it leave this builder unchanged.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        // Chooses which of the source data and the transformed results Glide writes to its disk
        // cache.
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        // The error drawable shows after a failed load, and also for a null model when no fallback
        // is set.
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> error(@Nullable Drawable errorDrawable) {
        return (AppRequestBuilder<TranscodeType>) super.error(errorDrawable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> targetListener) {
        // Replaces every listener added before, whereas addListener appends to them.
        return (AppRequestBuilder<TranscodeType>) super.listener(targetListener);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable Uri resourceUri) {
        super.load(resourceUri);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer
            resourceId) {
        // The Integer is a drawable or raw resource id, as the annotations state.
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Accepts a model of any type Glide has a loader for; a null model leads to the fallback
        // or error drawable.
        super.load(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable String str) {
        super.load(str);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Optional variants apply the transformation only to resource types that have one
        // registered and skip the rest without failing.
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Fixes the decoded size in pixels instead of waiting for the target's measured size.
        return (AppRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int placeholderId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(placeholderId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(placeholderDrawable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        // Sets the order Glide uses among pending requests.
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        // Stores a typed option for the decoders or loaders that read it.
        return (AppRequestBuilder<TranscodeType>) super.set(option, y);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        // The key becomes part of the cache key, so a changed signature makes Glide miss results
        // it cached earlier.
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The target size is multiplied before loading, so 0.5 on a 200 x 100 view loads at 100 x
        // 50; values outside 0 to 1 are rejected.
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // true bypasses only the memory cache; disk caching still follows diskCacheStrategy.
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(isTransformationRequired);
    }

}
