package com.gardavia.module_release.di.activity;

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
