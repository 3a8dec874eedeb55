/*
 * Screen that hands its layout id to the base activity, adds the header-style immersive bar after
 * the base setup, and shows a back icon that finishes the activity beside a fixed title.
 */
package com.gardavia.module_user.ui.integral;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ids.DrawableIds;
import app.ids.LayoutRes2;

import com.gardavia.module_base.hxBase.BaseFastActivity;
import com.gardavia.module_base.hxBase.cons.Constant;

public final class IntegralManageActivity extends BaseFastActivity {

    @Override
    protected int getLayoutId() {
        return LayoutRes2.activity_integral_manage;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        this.initHeaderImmersionBar();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        this.setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black, false, v -> finish());
        this.setHeaderTitle("积分管理");
    }
}
