/*
 * Returns Glide's request manager for the context cast to ImageRequestManager; the cast throws
 * ClassCastException unless Glide produced that type.
 */
package com.gardavia.module_base.application;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideHelper {
    @NonNull
    public static ImageRequestManager getGlideRequests(@NonNull Context context) {
        return (ImageRequestManager) Glide.with(context);
    }
}
