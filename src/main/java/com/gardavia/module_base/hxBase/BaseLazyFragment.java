/*
 * Calls loadData once per instance, the first time the fragment has passed onActivityCreated and
 * also has a true visible hint, whichever happens last. It works alongside BaseFragment's
 * onLazyLoad path, which still fires on the same events.
 */
package com.gardavia.module_base.hxBase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.UiThread;

import com.gardavia.module_base.hxBase.h.Result;

/**
 * desc: 懒加载fragment基类
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * 视图是否加载完毕
     */
    private boolean isViewCreated;

    /**
     * 数据是否加载过了
     */
    private boolean isDataLoaded;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set after super, so BaseFragment's own lazy-load step runs first.
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @UiThread
    protected abstract void loadData();

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void onEventReceived(Result result) {

    }

    /**
     * 三个条件共同满足的时候，调用loadData()方法
     */
    private void tryLoadData() {
        if (getUserVisibleHint() && isViewCreated && !isDataLoaded) {
            loadData();
            // Never reset, so a recreated view does not load again; if loadData throws, the flag
            // stays false and a later event retries.
            isDataLoaded = true;
        }
    }
}
