/*
 * Base activity for the user module that ties an MVP presenter to the activity lifecycle and
 * builds the module's injection component. onCreate asks the subclass to set up its presenter and
 * attaches it before the base class's creation runs. onDestroy detaches the presenter and clears
 * the field. Header, extras and view hooks are no-ops, and screen transitions are enabled with a
 * fade.
 */
package com.gardavia.module_user.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import app.di.component.AppComponent;
import user.inject.UserActivityComponent;
import user.inject.UserActivityInjector;
import user.inject.module.ActivityModule;

import com.gardavia.module_base.application.AppApplication;
import com.gardavia.module_base.hxBase.BaseActivity;
import com.gardavia.module_base.hxBase.BaseDelegateActivity;
import com.gardavia.module_base.hxBase.BasePresenter;
import com.gardavia.module_base.hxBase.h.Result;

public abstract class BaseUserMvpActivity<P extends BasePresenter> extends BaseDelegateActivity {
    protected static String logTag = "BaseUserMvpActivity";
    @Nullable
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initPresenter must assign presenter before attachPresenter runs; if it stays null,
        // nothing is attached and no error is raised.
        initPresenter();
        attachPresenter();
        // super.onCreate runs after attaching, so base-class setup that triggers view callbacks
        // already finds an attached presenter.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        detachPresenter();
        super.onDestroy();
    }

    /**
     * 关联presenter和view
     */
    private void attachPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    private void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
            // Clearing the field makes a repeated detach a no-op.
            presenter = null;
        }
    }

    @Override
    protected void handleExtras(Bundle extras) {
        //do nothing
    }

    @Override
    protected void initBeforeContentView() {
        //do nothing
    }

    @Override
    protected View getCustomHeaderView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //do nothing
    }

    /**
     * 初始化 presenter
     */
    protected abstract void initPresenter();

    //--------------------------------------- Component -----------------------------------------------

    protected UserActivityInjector buildComponent() {
        // Combines the app-wide component with an ActivityModule wrapping this activity;
        // subclasses call this and use the returned injector to populate their fields.
        UserActivityComponent.Builder builder = UserActivityComponent.builder();
        builder.setAppComponent( getAppDependency() );
        builder.setDependencies(createActivityModule());
        return builder.build();
    }

    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    protected AppComponent getAppDependency(){
        // The app component comes from the application singleton, so every activity shares the
        // same app-level dependencies.
        return AppApplication.getApplication().getNetworkComponent();
    }

    //----------------------- event ----------------------------------------
    @Override
    protected void onActionEvent(Result action) {
        // Events are only logged by their code; subclasses override this to react.
        Log.d(logTag,"actionEvent:"+action.getCode());
    }

    @Override
    protected boolean isTransitionEnabled(){
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getTransitionMode() {
        return BaseActivity.TransitionMode.FADE;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Returns the base setting unchanged.
        return super.isImmersionBarEnabled();
    }

}
