/*
 * Runs an HTTP Observable on the io scheduler and delivers results on the Android main thread to
 * an HttpObserver that wraps the callback. Errors first pass through onErrorResumeNext, which
 * swaps an error for the Observable that HttpResultFunction returns. An optional transformer, such
 * as a lifecycle binding, is applied before everything else.
 */
package com.gardavia.module_base.hxBase;

import com.gardavia.module_base.hxBase.k.HttpCallback;
import com.gardavia.module_base.hxBase.i.HttpResultFunction;
import com.gardavia.module_base.hxBase.j.HttpObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper<T> {

    protected void subscribe2(Observable<T> observable, HttpCallback<T> callback, ObservableTransformer<T, T> transformer) {
        HttpObserver<T> observer = new HttpObserver<>(callback);
        // A presenter with no view attached passes no transformer; the request is sent all the same.
        (transformer == null ? observable : observable.compose(transformer))
                .onErrorResumeNext(new HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    protected void subscribe(Observable<T> observable, HttpCallback<T> callback, ObservableTransformer<T, T> transformer) {
        subscribe2(observable, callback, transformer);
    }
}
