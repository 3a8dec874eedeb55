/*
 * Gives default answers for BaseDelegateActivity's hooks. The immersion bar setting is inherited,
 * action events are only logged by result code, and transitions are turned off with fade as the
 * nominal mode. Extras, pre-content setup, custom header and view setup do nothing, so a subclass
 * overrides only what it needs.
 */
package com.gardavia.module_base.hxBase;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.gardavia.module_base.hxBase.h.Result;

public abstract class BaseFastActivity extends BaseDelegateActivity {

    @Override
    protected boolean isImmersionBarEnabled() {
        return super.isImmersionBarEnabled();
    }

    @Override
    protected void onActionEvent(Result result) {
        Log.d(TAG, "actionEvent:" + result.getCode());
    }

    @Override
    protected BaseActivity.TransitionMode getTransitionMode() {
        return BaseActivity.TransitionMode.FADE;
    }

    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }


    @Override
    protected void handleExtras(Bundle extras) {

    }

    @Override
    protected void initBeforeContentView(){

    }

    @Override
    protected View getCustomHeaderView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
