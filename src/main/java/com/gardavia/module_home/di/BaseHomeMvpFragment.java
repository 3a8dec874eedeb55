/*
 * Fragment counterpart of the MVP activity base: it builds a HomeComponent from the application's
 * network component and a FragmentModule for this fragment. It binds the presenter that
 * initInjection sets to the fragment lifecycle. Unlike the activity base, injection and attachment
 * run after super.onCreate.
 */
package com.gardavia.module_home.di;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.di.component.AppComponent;

import com.gardavia.module_base.application.AppApplication;
import com.gardavia.module_base.hxBase.BaseDelegateFragment;
import com.gardavia.module_base.hxBase.BasePresenter;
import com.gardavia.module_base.hxBase.h.Result;
import com.gardavia.module_home.di.component.DaggerHomeComponent;
import com.gardavia.module_home.di.component.HomeComponent;
import com.gardavia.module_home.di.module.FragmentModule;

public abstract class BaseHomeMvpFragment<P extends BasePresenter> extends BaseDelegateFragment {

    @Nullable
    protected P presenter;

    @Override
    protected View createHeaderView() {
        return null;
    }

    private AppComponent getAppComponent() {
        return AppApplication.getApplication().getNetworkComponent();
    }

    private FragmentModule createFragmentModule() {
        return new FragmentModule(this);
    }

    /**
     * 创建 Fragment 组件对象
     */
    protected HomeComponent createFragmentComponent() {
        // A new component is built on each call.
        DaggerHomeComponent.Builder builder = DaggerHomeComponent.builder();
        builder.appComponent(getAppComponent());
        builder.fragmentModule(createFragmentModule());
        return builder.build();
    }


    @Override
    protected void onEventReceived(Result result) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must assign presenter, or the check below skips attaching and the fragment runs without
        // one.
        initInjection();
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy and clears the field, so a second call does nothing.
        if (this.presenter != null) {
            this.presenter.detachView();
            this.presenter = null;
        }
        super.onDestroy();
    }

    protected abstract void initInjection();

    /**
     * These visibility and lazy-load hooks are empty, so nothing happens unless a subclass
     * overrides them.
     */
    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onUserVisible() {

    }


}
