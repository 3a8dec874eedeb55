/*
 * Each method passes its maps unchanged to the matching call on ApiManager.getService() and hands
 * the observable, the raw callback and the scheduler transformer to the inherited subscribe. The
 * methods return nothing, so callers see results only through the callback.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Three of these calls send only a body map; querySeekRentPage alone also sends a query map.
 */
public class ReportRequests<T> extends RxHelper {

    /**
     * deleteSeekRent, recycleSeekRent and batchRestoreSeekRent share one signature and differ only
     * in which service method they call, so the compiler cannot tell them apart if the wrong one
     * is used. Their maps are passed through without checks, so an empty or null map reaches the
     * service call as it is.
     */
    public void deleteSeekRent(HashMap<String, Object> paramsMap,
                                  ObservableTransformer<T, T> schedulerTransformer,
                                  HttpCallback callback){
        subscribe(ApiManager.getService().deleteSeekRent(paramsMap), callback, schedulerTransformer);
    }

    public void recycleSeekRent(HashMap<String, Object> paramsMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().recycleSeekRent(paramsMap), callback, schedulerTransformer);
    }

    /**
     * The query map goes first. Both maps are HashMap<String, Object>, so a swap would still
     * compile.
     */
    public void querySeekRentPage(HashMap<String, Object> queryMap,
                             HashMap<String, Object> paramsMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().querySeekRentPage(queryMap, paramsMap), callback, schedulerTransformer);
    }

    public void batchRestoreSeekRent(HashMap<String, Object> paramsMap,
                                  ObservableTransformer<T, T> schedulerTransformer,
                                  HttpCallback callback){
        subscribe(ApiManager.getService().batchRestoreSeekRent(paramsMap), callback, schedulerTransformer);
    }
}
