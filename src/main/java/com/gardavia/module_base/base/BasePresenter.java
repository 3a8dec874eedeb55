/*
 * Generic presenter base, typed by the view it serves, which the base screens detach when
 * destroyed.
 */
package com.gardavia.module_base.base;

public class BasePresenter<V extends Object>{
    public void detachView() {
        throw null;
    }
}
