/*
 * Adapts an RxJava Observer to an HttpCallback. Items and completion pass through unchanged, and
 * errors always reach the callback as ApiException.
 */
package com.gardavia.module_base.hxBase.j;

import android.util.Log;

import com.gardavia.module_base.hxBase.exception.ApiException;
import com.gardavia.module_base.hxBase.exception.ErrorMapper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HttpObserver<T> implements Observer<T> {

    private Disposable subscription;
    /**
     * Must be non-null, because every event is forwarded to it.
     */
    private HttpCallback<T> callback;

    public HttpObserver(HttpCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.subscription = disposable;
    }

    @Override
    public void onNext(T value) {
        callback.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("HttpObserver", "onError: " + e);
        // Errors already converted upstream pass through as they are, so they are not mapped
        // twice; anything else goes through ErrorMapper here.
        if (e instanceof ApiException) {
            callback.onError((ApiException) e);
        } else {
            callback.onError(ErrorMapper.toApiException(e));
        }
    }

    @Override
    public void onComplete() {
        Log.e("HttpObserver", "onComplete: ");
        callback.onComplete();
    }
}
