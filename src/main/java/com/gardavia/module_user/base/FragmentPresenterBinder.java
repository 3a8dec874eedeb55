/*
 * Static helper that writes a presenter into a fragment's protected presenter field from the same
 * package.
 */
package com.gardavia.module_user.base;

import com.gardavia.module_base.hxBase.BasePresenter;

public final class FragmentPresenterBinder {
    public static <P extends BasePresenter> void setPresenter(BaseUserMvpFragment<P> fragment, P presenter) {
        fragment.presenter = presenter;
    }
}
