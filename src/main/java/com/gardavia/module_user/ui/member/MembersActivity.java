/*
 * Screen with a recharge button whose tap opens the recharge-channel route through ARouter, while
 * the header's left icon closes the screen. initView must run before any click arrives, because it
 * looks up the button and registers this activity as its click listener.
 */
package com.gardavia.module_user.ui.member;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.ids.DrawableIds;
import app.ids.LayoutRes2;
import app.ids.ViewIds;

import com.alibaba.android.arouter.launcher.ARouter;

import com.gardavia.module_base.hxBase.BaseFastActivity;
import com.gardavia.module_base.hxBase.cons.Constant;

public final class MembersActivity extends BaseFastActivity implements View.OnClickListener {
    /*立即充值*/
    private ImageView rechargeButton;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.mebers;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initImmersionBarWithTitle(ViewIds.headerView);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        this.rechargeButton = findViewById(ViewIds.bt_immediaterecharge);
        // findViewById returns null when the layout has no view with that id, so the listener is
        // attached only when the button exists.
        if (rechargeButton!=null){
            rechargeButton.setOnClickListener(this);
        }
        this.setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back, false, v -> finish());
        this.setHeaderTitle("");
    }

    @Override
    public void onClick(View v) {
        // Boxing into Integer lets a null view give null instead of an id, so the comparison below
        // is skipped rather than failing.
        Integer viewId = v != null ? v.getId() : null;
        //充值通道
        int rechargechannel = ViewIds.bt_immediaterecharge;
        if (viewId!=null&&viewId==rechargechannel){
            // Navigation goes by route path only, so the target screen must be registered under
            // exactly this path.
            ARouter.getInstance().build("/module_user/Rechagechannel").navigation();
        }

    }
}
