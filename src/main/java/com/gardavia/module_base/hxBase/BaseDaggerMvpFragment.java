/*
 * Fragment counterpart of the MVP activity: an optional presenter is attached in onCreate and
 * detached in onDestroy, and the base fragment's hooks get empty defaults.
 */
package com.gardavia.module_base.hxBase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardavia.module_base.hxBase.h.Result;

/**
 * DaggerMvp Fragment 基类
 */
public abstract class BaseDaggerMvpFragment<P extends BasePresenter> extends BaseDelegateFragment {

    @Nullable
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unlike in the activity, attaching happens after super.onCreate, so presenter must be
        // assigned in onPreCreate or earlier to be attached.
        onPreCreate();

        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected void onPreCreate() {

    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void onEventReceived(Result actionEvent) {

    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }
}
