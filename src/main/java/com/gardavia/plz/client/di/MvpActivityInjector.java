/*
 * Static setter that lets component classes in other packages assign an activity's protected
 * presenter field.
 */
package com.gardavia.plz.client.di;

import com.gardavia.module_base.hxBase.BasePresenter;

public final class MvpActivityInjector {


    public static <P extends BasePresenter> void setPresenter( BaseMainMvpActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }

}
