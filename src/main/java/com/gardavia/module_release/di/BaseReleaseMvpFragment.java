/*
 * Base fragment for release screens that runs injection and attaches an optional presenter during
 * onCreate, then detaches and clears it in onDestroy. Unlike the activity base, injection and
 * attachment happen after the parent onCreate. Visibility, lazy-load and event hooks are left as
 * no-ops for subclasses.
 */
package com.gardavia.module_release.di;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardavia.module_base.hxBase.BaseDelegateFragment;
import com.gardavia.module_base.hxBase.BasePresenter;
import com.gardavia.module_base.hxBase.h.Result;

public abstract class BaseReleaseMvpFragment<P extends BasePresenter> extends BaseDelegateFragment {

    @Nullable protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectComponent();

        // Only a presenter set during injectComponent gets attached; a null presenter is skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    protected abstract void injectComponent();

    @Override
    protected void onEventReceived(Result result) {}

    @Override
    protected View createHeaderView() {
        return null;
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
}
