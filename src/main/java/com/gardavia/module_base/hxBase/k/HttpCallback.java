/*
 * Receives the events HttpObserver forwards; errors arrive already converted to ApiException.
 */
package com.gardavia.module_base.hxBase.k;

import com.gardavia.module_base.hxBase.exception.ApiException;

public abstract class HttpCallback<T> {
    public abstract void onComplete();

    public abstract void onError(ApiException ex);

    public abstract void onNext(T t);
}
