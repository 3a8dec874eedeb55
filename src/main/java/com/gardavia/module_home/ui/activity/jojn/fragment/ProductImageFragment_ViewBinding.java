/*
 * ButterKnife binding that looks up the view with id productimages_RecyclerView under the source
 * view and stores it in the fragment's mRecyclerView. unbind() sets that field back to null.
 */
package com.gardavia.module_home.ui.activity.jojn.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.IdRes;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ProductImageFragment_ViewBinding implements Unbinder {
    private ProductImageFragment target;

    @UiThread
    public ProductImageFragment_ViewBinding(ProductImageFragment target, View source) {
        this.target = target;

        // Optional lookup: a missing view leaves the field null, but a view of another type fails
        // the cast check.
        target.mRecyclerView = Utils.findOptionalViewAsType(source, IdRes.productimages_RecyclerView,
                "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductImageFragment target = this.target;
        // A second unbind() throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
