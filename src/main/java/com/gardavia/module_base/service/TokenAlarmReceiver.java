/*
 * Receives the alarm broadcast that TokenAlarmService schedules; onReceive does nothing with it.
 */
package com.gardavia.module_base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TokenAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
