/*
 * Takes an Activity in its constructor but keeps no reference to it.
 */
package com.gardavia.module_home.di.module;

import android.app.Activity;

public class ActivityModule {
    public ActivityModule(Activity activity) {
    }
}
