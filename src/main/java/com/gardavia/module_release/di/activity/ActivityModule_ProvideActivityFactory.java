package com.gardavia.module_release.di.activity;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return module.provideActivity();
  }

  /**
   * Returns a new factory over the given module on every call.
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
