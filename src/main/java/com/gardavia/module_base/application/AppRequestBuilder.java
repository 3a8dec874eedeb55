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

/**
 * Each override calls the superclass and narrows the return type to AppRequestBuilder, so chained
 * calls keep this type. Behaviour is the superclass's, and the casts assume the superclass returns
 * an instance of this class.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements
                                                                        Cloneable {
    /**
     * Package-private, so only classes in this package can create builders.
     */
    AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                             @NonNull Class<TranscodeType> transcodeClass,
                             @NonNull Context context){
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> t0(@Nullable RequestListener<TranscodeType> requestListener) {
        // Returns this after the superclass call instead of casting the superclass result. I0, K0
        // and L0 below follow the same pattern.
        super.t0(requestListener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> b(@NonNull BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.b(requestOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> d() {
        return (AppRequestBuilder<TranscodeType>) super.d();
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> g(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.g(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> h(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.h(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> j(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.j(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> k(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.k(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> l(@Nullable Drawable errorDrawable) {
        return (AppRequestBuilder<TranscodeType>) super.l(errorDrawable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> m(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.m(drawable);
    }

    /**
     * Only this method suppresses unchecked warnings, though the other casts to the generic type
     * are just as unchecked.
     */
    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> H0(
            @Nullable RequestListener<TranscodeType> targetListener) {
        return (AppRequestBuilder<TranscodeType>) super.H0(targetListener);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> I0(@Nullable Uri resourceUri) {
        super.I0(resourceUri);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> J0(@DrawableRes @Nullable @RawRes Integer
            resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.J0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> K0(@Nullable Object model) {
        // Accepts any model object, including null, and hands it to the superclass unchanged.
        super.K0(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> L0(@Nullable String str) {
        super.L0(str);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> W() {
        return (AppRequestBuilder<TranscodeType>) super.W();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> X() {
        return (AppRequestBuilder<TranscodeType>) super.X();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> Y() {
        return (AppRequestBuilder<TranscodeType>) super.Y();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> b0(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder<TranscodeType>) super.b0(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> c0(@DrawableRes int placeholderId) {
        return (AppRequestBuilder<TranscodeType>) super.c0(placeholderId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> d0(@Nullable Drawable placeholderDrawable) {
        return (AppRequestBuilder<TranscodeType>) super.d0(placeholderDrawable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> e0(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.e0(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> AppRequestBuilder<TranscodeType> j0(@NonNull Option<Y> option, @NonNull Y y) {
        return (AppRequestBuilder<TranscodeType>) super.j0(option, y);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> k0(@NonNull Key signature) {
        return (AppRequestBuilder<TranscodeType>) super.k0(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> l0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.l0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> m0(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.m0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> n0(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.n0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> s0(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.s0(isTransformationRequired);
    }

}
