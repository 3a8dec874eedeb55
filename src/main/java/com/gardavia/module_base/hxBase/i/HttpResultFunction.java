/*
 * Maps any error to an ApiException through ErrorMapper and re-emits it as an error Observable,
 * the shape Observable.onErrorResumeNext accepts.
 */
package com.gardavia.module_base.hxBase.i;

import android.util.Log;

import com.gardavia.module_base.hxBase.exception.ErrorMapper;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class HttpResultFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(@NonNull Throwable throwable) {
        Log.d("HttpResultFunction:", String.valueOf(throwable.getMessage()));
        return Observable.error(ErrorMapper.toApiException(throwable));
    }
}
