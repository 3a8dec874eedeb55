/*
 * Fragment counterpart of the activity base: an optional presenter of type P is set by the
 * subclass's injectComponent() and attached in onCreate, then detached and cleared in onDestroy.
 * Unlike the activity, injection here runs after super.onCreate. buildFragmentComponent() combines
 * the application-wide AppComponent with a new FragmentModule for this fragment. The event,
 * lazy-load and visibility hooks are left empty.
 */
package com.gardavia.plz.client.di;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardavia.module_base.application.AppApplication;
import com.gardavia.module_base.hxBase.BaseDelegateFragment;
import com.gardavia.module_base.hxBase.BasePresenter;
import com.gardavia.module_base.hxBase.h.Result;
import com.gardavia.plz.client.di.component.FragmentComponent;
import com.gardavia.plz.client.di.component.FragmentComponentImpl;
import com.gardavia.plz.client.di.provider.FragmentModule;

import app.di.component.AppComponent;

public abstract class BaseMainMvpFragment<P extends BasePresenter> extends BaseDelegateFragment {

    @Nullable
    protected P presenter;

    protected abstract void injectComponent();

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void onEventReceived(Result result) {

    }

    @Override
    protected void onLazyLoad() {

    }


    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    private AppComponent provideAppComponent() {
        return AppApplication.getApplication().getNetworkComponent();
    }

    private FragmentModule createFragmentModule() {
        return new FragmentModule(this);
    }


    /**
     * 构建FragmentComponent
     *
     * @return FragmentComponent
     */
    protected FragmentComponent buildFragmentComponent() {
        // A null network component makes the appComponent setter throw a NullPointerException.
        return FragmentComponentImpl.builder()
                .appComponent(provideAppComponent())
                .fragmentModule(createFragmentModule())
                .build();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate here, so code run from the base onCreate cannot rely on
        // presenter yet.
        injectComponent();

        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            // Nulled so the fragment no longer holds the presenter after it is destroyed.
            presenter = null;
        }
        super.onDestroy();
    }


}
