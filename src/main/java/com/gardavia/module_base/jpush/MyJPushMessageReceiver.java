/*
 * Relays the results of alias, tag, tag-check and mobile-number operations from the push SDK to
 * the shared PushResultDispatcher singleton, then lets the base receiver run its own handling.
 */
package com.gardavia.module_base.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver{

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // In each override the dispatcher is called before super, so it sees the result first; the
        // context and message are passed on unchanged.
        PushResultDispatcher.getInstance().onAliasResult(context,jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultDispatcher.getInstance().onCheckTagResult(context,jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultDispatcher.getInstance().onMobileNumberResult(context,jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultDispatcher.getInstance().onTagResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
