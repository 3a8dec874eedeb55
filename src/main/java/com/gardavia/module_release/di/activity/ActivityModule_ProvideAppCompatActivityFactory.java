package com.gardavia.module_release.di.activity;

import dagger.internal.Factory;

public final class ActivityModule_ProvideAppCompatActivityFactory implements Factory {

  public ActivityModule_ProvideAppCompatActivityFactory(ActivityModule module) {}

  /**
   * Each call builds a new factory, and the constructor does not keep the module argument.
   */
  public static ActivityModule_ProvideAppCompatActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAppCompatActivityFactory(module);
  }

  /** The module is dropped, so there is nothing to provide. */
  @Override
  public Object get() {
    return null;
  }
}
