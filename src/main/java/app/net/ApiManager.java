package app.net;

import com.gardavia.module_base.hxBase.exception.ErrorMapper;
import com.gardavia.module_base.hxBase.j.RetrofitBuilder;

import app.net.callback.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the one ApiService. It is built again when the base URL setting changes.
 */
public class ApiManager {

    private static ApiService service;
    private static String serviceUrl;

    public static synchronized ApiService getService() {
        String url = RetrofitBuilder.baseUrl();
        if (service == null || !url.equals(serviceUrl)) {
            service = RetrofitBuilder.build(url, RetrofitBuilder.clientBuilder().build()).create(ApiService.class);
            serviceUrl = url;
        }
        return service;
    }

    /**
     * Sends on io and answers on the main thread; a failure reaches the callback as ErrorMapper's message.
     */
    public static <T> Disposable request(Observable<T> observable, ResultCallback<T> callback) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onError(ErrorMapper.toApiException(e).msg));
    }
}
