/*
 * Shows an image from the URL passed under the "Video_URL" argument. onCreate reads the URL, and
 * initView, when it is non-null, loads it into the ivVideoCover ImageView through
 * ImageLoader.loadPlain. Views are fetched through findCachedView, which keeps findViewById
 * results in a map keyed by id. onDestroyView empties that map.
 */
package com.gardavia.module_home.ui.activity.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.ImageLoader;
import app.res2.IdRes;
import app.res2.LayoutRes2;

import com.gardavia.module_base.hxBase.BaseFastFragment;

import java.util.HashMap;

public final class ShopVideoFragment extends BaseFastFragment {
    private String videoUrl;
    private HashMap viewCache;

    /**
     * 获取contentView
     */
    @Override
    protected int getLayoutResId() {
        return LayoutRes2.fragment_shop_video;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // A fragment created without arguments, or without this key, has a null URL, and the image
        // is simply not loaded.
        if (videoUrl != null) {
            ImageLoader.loadPlain(context, videoUrl, (ImageView) findCachedView(IdRes.ivVideoCover));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            videoUrl = arguments != null ? arguments.getString("Video_URL") : null;
        }
    }

    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    /**
     * Returns null without caching anything while the fragment has no root view. A null lookup
     * result is stored, but since it reads back as null, it is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops views from a destroyed hierarchy from being returned once the view
        // is recreated.
        clearViewCache();
    }
}
