/*
 * Adds an optional presenter to the delegate-based activity and supplies default, mostly empty,
 * implementations of the base class hooks, with fade transitions and a log-only event handler. The
 * presenter is attached before the base onCreate runs and detached before the base onDestroy, so
 * initView and initData2 can already use it.
 */
package com.gardavia.module_base.hxBase;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardavia.module_base.hxBase.h.Result;

/**
 * DaggerMvp Activity 基类
 */
public abstract class BaseDaggerMvpActivity<P extends BasePresenter> extends BaseDelegateActivity {

    protected static String MVP_LOG_TAG = "BaseMvpActivity";

    @Nullable
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // onPreCreate is the only point where a subclass can assign presenter in time, because
        // attachPresenter runs right after it. A presenter set later is never attached.
        onPreCreate();
        attachPresenter();
        super.onCreate(savedInstanceState);
    }

    protected void onPreCreate() {
    }

    @Override
    protected void onDestroy() {
        // Detached and cleared before super.onDestroy, so the presenter no longer holds this view
        // during the base teardown.
        detachPresenter();
        super.onDestroy();
    }

    @Override
    protected boolean isTransitionEnabled() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getTransitionMode() {
        return BaseActivity.TransitionMode.FADE;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return super.isImmersionBarEnabled();
    }

    @Override
    protected void onActionEvent(Result actionEvent) {
        Log.d(MVP_LOG_TAG, "actionEvent:" + actionEvent.getCode());
    }

    @Override
    protected void handleExtras(Bundle extras) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected View getCustomHeaderView() {
        return null;
    }

    @Override
    protected void initBeforeContentView() {

    }

    private void attachPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    private void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
