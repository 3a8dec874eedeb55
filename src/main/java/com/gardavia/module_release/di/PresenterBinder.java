/*
 * Gives outside injection code a way to set an activity's protected presenter before that activity
 * attaches it.
 */
package com.gardavia.module_release.di;

import com.gardavia.module_base.hxBase.BasePresenter;

/**
 * Binds a presenter to its activity.
 */
public final class PresenterBinder {

    public PresenterBinder() {
    }

    public static <P extends BasePresenter> void bindPresenter(BaseReleaseMvpActivity<P> activity, P presenter) {
        activity.presenter = presenter;
    }
}
