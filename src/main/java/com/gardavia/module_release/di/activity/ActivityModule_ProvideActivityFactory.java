package com.gardavia.module_release.di.activity;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityFactory implements Factory {

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {}

  /**
   * Returns a new instance on every call; nothing from the module is kept.
   */
  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  /** The module is dropped, so there is nothing to provide. */
  @Override
  public Object get() {
    return null;
  }
}
