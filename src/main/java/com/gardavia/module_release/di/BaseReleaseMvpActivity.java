/*
 * Base activity for release screens that builds a Dagger activity component and ties an optional
 * presenter to the activity lifecycle. On create, the subclass's injectComponent runs first, then
 * any presenter already set is attached, and only then does the parent onCreate run. On destroy
 * the presenter is detached and dropped before the parent teardown.
 */
package com.gardavia.module_release.di;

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
import com.gardavia.module_release.di.activity.ActivityModule;
import com.gardavia.module_release.di.component.ActivityInjector;
import com.gardavia.module_release.di.component.DaggerActivityComponent;

public abstract class BaseReleaseMvpActivity<P extends BasePresenter> extends BaseDelegateActivity {
    /**
     * Static, so one value is shared by all subclasses; onActionEvent logs under it.
     */
    protected static String logTag = "BaseUserMvpActivity";

    /**
     * Stays null unless injectComponent assigns it, for example through PresenterBinder; attach
     * and detach are skipped while it is null.
     */
    @Nullable protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before attachPresenter, since injection is what fills presenter; swapping them
        // would leave the presenter unattached.
        injectComponent();
        attachPresenter();
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a new component on every call, combining the application-wide AppComponent with an
     * ActivityModule for this activity.
     */
    protected ActivityInjector buildComponent() {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setCoreComponent(getAppComponent());
        builder.setAppComponent(createModule());
        return builder.build();
    }

    protected ActivityModule createModule() {
        return new ActivityModule(this);
    }

    protected abstract void injectComponent();

    protected AppComponent getAppComponent() {
        return AppApplication.getApplication().getNetworkComponent();
    }

    @Override
    protected void onActionEvent(Result actionEvent) {
        Log.d(logTag, "actionEvent:" + actionEvent.getCode());
    }

    @Override protected void onDestroy() {
        // Detaching before super.onDestroy lets the presenter release the view while the activity
        // is still being torn down.
        detachPresenter();
        super.onDestroy();
    }

    private void attachPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    private void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
            // Clearing the field means a repeated onDestroy finds null and does nothing.
            presenter = null;
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return super.isImmersionBarEnabled();
    }

    @Override
    protected void handleExtras(Bundle extras) {

    }

    @Override
    protected void initBeforeContentView() {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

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
}
