/*
 * Base fragment that inflates its layout, creates a presenter and binds views in onCreateView. It
 * then runs lazyLoadData at most once per view, and only after the host activity is created and
 * the fragment is visible to the user. Two flags track the lazy load: setUserVisibleHint and
 * onStart try it, onActivityCreated enables it, and onDestroyView resets both so a recreated view
 * loads again.
 */
package com.gardavia.module_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    /**
     * presenter层
     */
    protected P presenter;

    /**
     * ButterKnife
     */
    protected Unbinder unbinder;

    /**
     * 沉浸式
     */
    protected ImmersionBar immersionBar;

    /**
     * 第一次加载标志
     */
    private boolean isFirstLoad = true;

    /**
     * Activity 是否呗创建
     */
    private boolean isActivityCreated;

    /**
     * 试着去加载View
     */
    private void tryLazyLoad() {
        // Both conditions are needed. For example, a visible hint that arrives before
        // onActivityCreated does nothing; the later onStart call repeats the hint once the
        // activity is created, and the load runs then.
        if (isFirstLoad && isActivityCreated) {
            // Cleared before lazyLoadData is called, so repeated visibility changes do not load
            // twice.
            isFirstLoad = false;
            lazyLoadData();
        }
    }

    /**
     * 重启状态数据
     */
    private void resetLazyState() {
        isFirstLoad = true;
        isActivityCreated = false;
    }

    /**
     * 根布局
     */
    public View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // A new presenter is created each time the view is created. BaseActivity differs: it keeps
        // its own presenter when createPresenter returns null.
        presenter = createPresenter();
        unbinder = ButterKnife.bind(this, rootView);
        //沉浸式
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetLazyState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the bar settings when a hidden fragment is shown again; skipped if
        // initImmersionBar never ran.
        if (!hidden && immersionBar != null) {
            immersionBar.init();
        }
    }

    /**
     * 加载数据
     */
    protected abstract void lazyLoadData();

    @Override
    public void onStart() {
        super.onStart();
        // Re-sends a true hint, so a load that was put off until onActivityCreated can run once
        // the fragment starts.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false).init();
    }

    /**
     * 是否使用沉浸式
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected abstract void initView();
}
