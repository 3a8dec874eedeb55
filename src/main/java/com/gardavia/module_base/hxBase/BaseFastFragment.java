/*
 * Fills BaseFragment's abstract hooks with empty bodies and a null header view, so a concrete
 * fragment only has to supply getLayoutResId and initView.
 */
package com.gardavia.module_base.hxBase;

import android.view.View;

import com.gardavia.module_base.hxBase.h.Result;

public abstract class BaseFastFragment extends BaseDelegateFragment {

    @Override
    protected void onEventReceived(Result result) {
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void attachPresenter() {

    }
}
