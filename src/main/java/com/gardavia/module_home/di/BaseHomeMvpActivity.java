/*
 * Base activity that pairs a per-screen Dagger component with an MVP presenter and ties that
 * presenter to the lifecycle. A subclass's initInjection must set presenter, for example by
 * calling an inject method on createActivityComponent(). onCreate runs initInjection, attaches the
 * presenter to this activity, and only then calls the parent's onCreate. onDestroy detaches and
 * clears the presenter before the parent tears down.
 */
package com.gardavia.module_home.di;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import app.di.component.AppComponent;

import com.gardavia.module_base.application.AppApplication;
import com.gardavia.module_base.hxBase.BaseActivity;
import com.gardavia.module_base.hxBase.BaseDelegateActivity;
import com.gardavia.module_base.hxBase.BasePresenter;
import com.gardavia.module_base.hxBase.h.Result;
import com.gardavia.module_home.di.component.HomeActivityComponent;
import com.gardavia.module_home.di.module.ActivityModule;

/**
 * 有 MVP 的 Activity 基类
 */
public abstract class BaseHomeMvpActivity<P extends BasePresenter> extends BaseDelegateActivity {

    protected static String TAG2 = "BaseHomeMvpActivity";

    /**
     * Null until initInjection sets it, and null again after onDestroy; attach and detach both
     * skip a null value.
     */
    @Nullable
    protected P presenter;

    @Override
    protected void handleExtras(Bundle extras) {
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return super.isImmersionBarEnabled();
    }

    @Override
    protected void initBeforeContentView() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected View getCustomHeaderView() {
        return null;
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
    protected void onActionEvent(Result result) {
        // Only logs the code; a null result would throw here.
        Log.d(TAG2, "actionEvent:" + result.getCode());
    }


    protected AppComponent getAppComponent() {
        return AppApplication.getApplication().getNetworkComponent();
    }

    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * 创建 Activity 组件对象
     */
    protected HomeActivityComponent createActivityComponent() {
        // Builds a new component on every call, from the application's network component and a
        // module wrapping this activity.
        return com.gardavia.module_home.di.component.DaggerHomeActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(createActivityModule())
                .build();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before attachPresenter, or the presenter is still null and never
        // gets attached.
        initInjection();
        attachPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clearing the field makes a repeated detach a no-op.
        detachPresenter();
        super.onDestroy();
    }


    protected abstract void initInjection();


    private void attachPresenter() {
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
    }

    private void detachPresenter() {
        if (this.presenter != null) {
            this.presenter.detachView();
            this.presenter = null;
        }
    }
}
