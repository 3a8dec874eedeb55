/*
 * Holds one Activity fixed at construction and returns that same instance from provideActivity.
 */
package com.gardavia.plz.client.di.provider;

import android.app.Activity;

public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity provideActivity() {
        return activity;
    }

}
