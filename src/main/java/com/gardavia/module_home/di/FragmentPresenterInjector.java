/*
 * Assigns a fragment's protected presenter field from within its package, with P tying presenter
 * and fragment types together.
 */
package com.gardavia.module_home.di;

import com.gardavia.module_base.hxBase.BasePresenter;

public final class FragmentPresenterInjector {

  public static <P extends BasePresenter> void injectPresenter(BaseHomeMvpFragment<P> fragment, P presenter) {
    fragment.presenter = presenter;
  }
}
