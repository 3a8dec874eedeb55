/*
 * Guide screen with a header holding a back icon and a title, plus a start-publish button wired to
 * the shared AddClickListener. The back icon finishes the activity. Views are looked up through a
 * lazily created id-to-view map, so repeated lookups of the same id skip findViewById.
 */
package com.gardavia.module_user.ui.advisers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ids.DrawableIds;
import app.ids.LayoutRes2;
import app.modules.user.ViewIds;

import com.gardavia.module_base.hxBase.BaseFastActivity;
import com.gardavia.module_base.hxBase.cons.Constant;

import java.util.HashMap;

public final class AdviserMallGuideActivity extends BaseFastActivity {

    /**
     * Created on first lookup; keys are boxed view ids and values are the views found for them.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.activity_adviser_mall_guide;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        this.initImmersionBarWithTitleAndFont(ViewIds.headerView, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black, false, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AdviserMallGuideActivity.this.finish();
            }
        });
        this.setHeaderTitle("招商顾问");
    }

    @Override
    protected void initData2() {
        // Runs after the layout is set, so the cached lookup can find the button.
        TextView tvStartPublish = (TextView)this.findCachedViewById(ViewIds.tvStartPublish);
        tvStartPublish.setOnClickListener(AddClickListener.INSTANCE);
    }

    /**
     * For a new id the view is found and stored; a second call for the same id returns the stored
     * view. A null result is stored too, but reads back as a miss, so that id is searched again on
     * each call.
     */
    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View)viewCache.get(Integer.valueOf(id));
        if(cachedView == null) {
            View foundView = this.findViewById(id);
            viewCache.put(Integer.valueOf(id), foundView);
            return foundView;
        } else {
            return cachedView;
        }
    }

}
