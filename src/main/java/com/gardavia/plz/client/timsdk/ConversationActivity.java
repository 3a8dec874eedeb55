/*
 * Hosts the conversation list screen. It sets a back arrow and the "消息" title in the header, then
 * places a ConversationFragment into R.id.fragment_container.
 */
package com.gardavia.plz.client.timsdk;

import android.os.Bundle;
import android.view.View;

import com.gardavia.module_base.hxBase.BaseFastActivity;
import com.gardavia.module_base.hxBase.cons.Constant;
import com.gardavia.plz.client.R;

/**
 * 会话列表界面（从详情页等处的“消息”入口打开）
 */
public class ConversationActivity extends BaseFastActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, and the header-specific status bar setup then builds on it.
        super.initImmersionBar();
        initHeaderImmersionBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle("消息");
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would stack a second list.
        if (savedInstanceState == null) {
            // replace clears anything already in the container, and commitAllowingStateLoss lets
            // the commit go through even after state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, ConversationFragment.Companion.newInstance("消息", "1"))
                    .commitAllowingStateLoss();
        }
    }
}
