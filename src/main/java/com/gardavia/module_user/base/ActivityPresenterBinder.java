/*
 * Static helper that writes a presenter into an activity's protected presenter field from the same
 * package.
 */
package com.gardavia.module_user.base;

import com.gardavia.module_base.hxBase.BasePresenter;

public final class ActivityPresenterBinder {
    public static <P extends BasePresenter> void setPresenter(BaseUserMvpActivity<P> activity, P presenter) {
        activity.presenter = presenter;
    }
}
