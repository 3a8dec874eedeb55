package com.gardavia.module_base.hxBase.k;

import com.gardavia.module_base.hxBase.exception.ApiException;

/**
 * HttpObserver always delivers errors already converted to ApiException.
 */
public interface HttpCallback<T> {
    void onComplete();

    void onError(ApiException ex);

    void onNext(T t);
}
