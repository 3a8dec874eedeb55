/*
 * MVP fragment on the fragment_broke_malls layout. Its DefaultBase presenter is supplied when
 * initInjection asks the home component to inject it. It styles the status and navigation bars,
 * asks CfgDataCache for a config list by key when its view is set up, and reads a string and an
 * OwnerBean from its arguments in onCreate.
 */
package com.gardavia.module_home.ui.fragment.broke;

import android.os.Bundle;

import app.cache.CfgDataCache;
import app.res2.ColorRes;
import app.res2.LayoutRes2;
import app.presenter.DefaultBase;

import com.gardavia.module_base.bean.mall.OwnerBean;
import com.gardavia.module_base.hxBase.BaseView;
import com.gardavia.module_home.di.BaseHomeMvpFragment;

import java.util.HashMap;

public final class BrokeMallsFragment extends BaseHomeMvpFragment<DefaultBase> implements BaseView {
    private HashMap viewCache;

    /**
     * 获取contentView
     */
    @Override
    protected int getLayoutResId() {
        return LayoutRes2.fragment_broke_malls;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // statusBarDarkFont(true) requests dark status bar icons; none of the chained settings
        // take effect until init() is called.
        immersionBar.statusBarColor(ColorRes.light_graya)
                .navigationBarColor(ColorRes.navigation_color)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        CfgDataCache.getCfgDataList("cfg.bz.mall.label");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String param1 = arguments.getString("param1");
            // The getParcelable result is cast directly, so a param2 holding another Parcelable
            // type throws ClassCastException here.
            OwnerBean owner = (OwnerBean) arguments.getParcelable("param2");
        }

    }


    //将注入器的添加后，就可以拿到初始化好的注入器去注入对象
    @Override
    protected void initInjection() {
        // Through DaggerHomeComponent, this hands the fragment a newly constructed DefaultBase
        // each time it runs.
        createFragmentComponent().injectBrokeMalls(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }


    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }
}
