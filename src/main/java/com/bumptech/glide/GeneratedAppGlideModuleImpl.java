/*
 * Forwards Glide's options, component registration and manifest-parsing setting to one
 * MyAppGlideModule made in the constructor. It excludes no modules. Its factory makes every
 * request manager Glide builds an ImageRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.gardavia.module_base.application.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes from the app's MyAppGlideModule: Glide finds this class by
 * name, and its request managers are ImageRequestManager, which GlideHelper relies on.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Glide reads this to decide whether to also load modules declared in the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no manifest-declared module is skipped.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Called for each new request manager; the lambda passes Glide's four arguments straight
        // to ImageRequestManager's constructor.
        return (glide, lifecycle, treeNode, context) -> new com.gardavia.module_base.application.ImageRequestManager(glide, lifecycle, treeNode, context);
    }
}
