/*
 * Takes an Activity in its constructor but stores nothing from it.
 */
package com.gardavia.module_release.di.activity;

import android.app.Activity;

public class ActivityModule {

  public ActivityModule(Activity activity) {}
}
