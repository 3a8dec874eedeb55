/*
 * Writes a presenter into an activity's protected field; the type parameter keeps the two types
 * matched.
 */
package com.gardavia.module_home.di;

import com.gardavia.module_base.hxBase.BasePresenter;

public final class ActivityPresenterInjector {

  public static <P extends BasePresenter> void injectPresenter(BaseHomeMvpActivity<P> activity, P presenter) {
    activity.presenter = presenter;
  }
}
