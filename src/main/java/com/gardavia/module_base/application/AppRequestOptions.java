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

/**
 * Each override calls the superclass and only narrows the return type to AppRequestOptions, so
 * chained calls keep this type. Behaviour is the superclass's. Every cast assumes the superclass
 * result is an instance of this class.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    @NonNull
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    @CheckResult
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions g(@NonNull Class<?> decodeClass) {
        return (AppRequestOptions) super.g(decodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions h(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions j(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.j(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions k(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.k(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions l(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.l(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions m(@Nullable Drawable m) {
        return (AppRequestOptions) super.m(m);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions n() {
        return (AppRequestOptions) super.n();
    }

    /**
     * Unlike the other overrides, the superclass result is discarded and this same object is
     * returned.
     */
    @Override
    @NonNull
    public AppRequestOptions V() {
        super.V();
        return (AppRequestOptions) this;
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions W() {
        return (AppRequestOptions) super.W();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions X() {
        return (AppRequestOptions) super.X();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions Y() {
        return (AppRequestOptions) super.Y();
    }

    /**
     * The override width and height are passed through unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions b0(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.b0(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions c0(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.c0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions d0(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.d0(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions e0(@NonNull Priority priority) {
        return (AppRequestOptions) super.e0(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions j0(@NonNull Option<Y> option, @NonNull Y y) {
        return (AppRequestOptions) super.j0(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions k0(@NonNull Key key) {
        return (AppRequestOptions) super.k0(key);
    }

    /**
     * sizeMultiplier must lie between 0.0 and 1.0, inclusive.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions l0(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        return (AppRequestOptions) super.l0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions m0(boolean skipMemoryCache) {
        return (AppRequestOptions) super.m0(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions n0(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.n0(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestOptions r0(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.r0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions s0(boolean isTransformationRequired) {
        return (AppRequestOptions) super.s0(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions b(@NonNull BaseRequestOptions<?> o2) {
        return (AppRequestOptions) super.b(o2);
    }
}
