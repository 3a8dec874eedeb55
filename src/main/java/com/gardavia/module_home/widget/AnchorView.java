/*
 * Compound LinearLayout that inflates a title TextView and a three-column photo grid into itself.
 * The grid is backed by a ShopMallPhotosAdapter. Callers set the title through setTitle and the
 * photos through setUrlStyles, which stores the list and passes it to the adapter.
 */
package com.gardavia.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.IdRes;
import app.res2.LayoutRes2;

import com.gardavia.module_base.adapter.ShopMallPhotosAdapter;
import com.gardavia.module_base.bean.UrlStyle;

import java.util.List;

public class AnchorView extends LinearLayout {
    private List<UrlStyle> urlStyles;
    private ShopMallPhotosAdapter photosAdapter;
    private TextView titleView;

    public AnchorView(Context context) {
        this(context, null);
    }

    public AnchorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the child views are built once, whichever
     * constructor the inflater or code uses.
     */
    public AnchorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        // With attachToRoot set to true, inflate returns this view itself, so the lookups below
        // search the children just attached.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.layout_mall_photo_anchor, this, true);

        titleView = inflate.findViewById(IdRes.tv_anchor_title);
        RecyclerView anchorRecyclerView = inflate.findViewById(IdRes.anchor_recyclerView);
        // Three columns: for example, seven photos fill two full rows and a third row holding one
        // item.
        anchorRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Nested scrolling is turned off so the grid does not scroll on its own inside a scrolling
        // parent.
        anchorRecyclerView.setNestedScrollingEnabled(false);

        photosAdapter = new ShopMallPhotosAdapter(context);
        anchorRecyclerView.setAdapter(photosAdapter);
        if (urlStyles != null) {
            photosAdapter.setItems(urlStyles);
        }


    }

    public void setIndex(int index) {
    }

    public void setTitle(String title) {

        titleView.setText(title);
    }

    /**
     * The list is kept in the field as well as handed to the adapter.
     */
    public void setUrlStyles(List<UrlStyle> urlStyles) {
        this.urlStyles = urlStyles;
        if (photosAdapter != null)
            photosAdapter.setItems(urlStyles);
    }
}
