/*
 * Glide request manager that makes every builder it returns an AppRequestBuilder and every stored
 * option set an AppRequestOptions. The overridden as(...) is the one place builders are created.
 * The typed shortcuts and load overloads call the Glide base methods and cast what comes back, so
 * those casts hold only while the base class builds its builders through as(...).
 */
package com.gardavia.module_base.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options that are already AppRequestOptions are stored as given. Any other kind is copied
     * into a fresh AppRequestOptions via apply, so the stored options are always of the app type.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if(requestOptions instanceof AppRequestOptions){
            super.setRequestOptions(requestOptions);
        }else{
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }

    /**
     * Every other builder-returning method of this class reaches this method through the base
     * class, and that is what makes their casts below valid.
     */
    @NonNull
    @Override
    @CheckResult
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        // A ClassCastException here would mean the base asBitmap no longer went through the
        // overridden as(...).
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<File> asFile() {
        return (AppRequestBuilder<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<File> downloadOnly() {
        return (AppRequestBuilder<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Uri uri) {
        // Glide builds load results on asDrawable(), so these overloads return Drawable builders.
        // A null argument is allowed by the annotation and passed on unchanged.
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer o) {
        return (AppRequestBuilder<Drawable>) super.load(o);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Object o) {
        return (AppRequestBuilder<Drawable>) super.load(o);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String s) {
        return (AppRequestBuilder<Drawable>) super.load(s);
    }
}
