package com.gardavia.module_release.di.activity;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModule_ProvideAppCompatActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideAppCompatActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return module.provideActivity();
  }

  /**
   * Each call builds a new factory over the given module.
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
