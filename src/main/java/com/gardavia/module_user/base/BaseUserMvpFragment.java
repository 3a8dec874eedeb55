/*
 * Fragment counterpart of the user module's MVP base. It builds a fragment injector from the
 * app-wide component and a module wrapping this fragment. It also runs the presenter lifecycle:
 * initPresenter, then attach in onCreate, then detach and clear in onDestroy. Unlike the activity
 * base, the presenter is attached after super.onCreate. Lazy-load, visibility, header and event
 * hooks are no-ops for subclasses to override.
 */
package com.gardavia.module_user.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import user.inject.FragmentInjector;
import user.inject.UserFragmentComponent;
import user.inject.module.FragmentModule;

import app.di.component.AppComponent;

import com.gardavia.module_base.application.AppApplication;
import com.gardavia.module_base.hxBase.BaseDelegateFragment;
import com.gardavia.module_base.hxBase.BasePresenter;
import com.gardavia.module_base.hxBase.h.Result;

public abstract class BaseUserMvpFragment<P extends BasePresenter> extends BaseDelegateFragment {

    @Nullable
    protected P presenter;

    //--------------------------------------- Component -----------------------------------------------

    private AppComponent getAppDependency(){
        return AppApplication.getApplication().getNetworkComponent();
    }

    private FragmentModule createFragmentModule() {
        return new FragmentModule(this);
    }

    /**
     * Subclasses call this and use the returned injector to fill their fields; each call builds a
     * new component.
     */
    protected FragmentInjector buildComponent(){
        UserFragmentComponent.Builder builder = UserFragmentComponent.builder();
        builder.coreComponent( getAppDependency() );
        builder.fragmentModule( createFragmentModule() );
        return builder.build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; a presenter left null by initPresenter is simply never
        // attached.
        initPresenter();
        if(presenter != null) presenter.attachView(this);
    }

    //初始化 presenter
    protected abstract void initPresenter();

    @Override
    protected void onLazyLoad() {
        //do nothing
    }

    @Override
    protected void onUserVisible() {
        //do nothing
    }

    @Override
    protected void onUserInvisible() {
        //do nothing
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy and nulls the field so a repeated destroy does nothing.
        if(presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    //----------------------- event ----------------------------------------

    @Override
    protected void onEventReceived(Result result) {
        // do nothing
    }
}
