/*
 * A retryWhen handler that retries a failed stream up to three times with growing delays, then
 * ends it with the mapped ApiException.
 */
package com.gardavia.module_base.hxBase.i;

import com.gardavia.module_base.hxBase.exception.ErrorMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryFunction  implements Function<Observable<? extends Throwable>, Observable<?>> {

    private int maxRetries = 3; //重试3次
    private int delayMillis = 3000; //重试间隔时间
    /**
     * Lives on the instance and is never reset, so the limit counts every error routed through
     * this object.
     */
    private int retryCount = 0; //当前重试次数

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) {
        //不包含onError就会走onComplete
        return attempts.flatMap(throwable -> {
            return delayedRetry(throwable);
        });
    }

    private ObservableSource delayedRetry(Throwable throwable) {
        if (++retryCount <= maxRetries) {
            // The delay grows linearly: attempts 1, 2 and 3 wait 3000, 6000 and 9000 ms, and the
            // timer's emission triggers the resubscription.
            return Observable.timer(retryCount * delayMillis, TimeUnit.MILLISECONDS);
        }
        return Observable.error(ErrorMapper.toApiException(throwable));
    }
}
