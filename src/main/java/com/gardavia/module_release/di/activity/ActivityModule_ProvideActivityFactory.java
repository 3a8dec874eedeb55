package com.gardavia.module_release.di.activity;

import e.a.a_2;

public final class ActivityModule_ProvideActivityFactory implements a_2 {

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {}

  /**
   * Returns a new instance on every call; nothing from the module is kept.
   */
  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
