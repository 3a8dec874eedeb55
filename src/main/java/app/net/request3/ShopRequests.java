/*
 * Wraps six store and adviser service calls. Four of them send a single Object-valued body map,
 * and the two paged queries send a query map plus a body map. Each method builds its observable
 * from ApiManager.getService() and passes it, with the raw callback and the transformer, to the
 * inherited subscribe. Nothing is returned, so the caller learns the outcome only through the
 * callback.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ShopRequests<T> extends RxHelper {

    /**
     * recycleStore, batchRestoreStore and deleteStore call the same service methods as their
     * counterparts in OrderRequests and take the same parameters, so either class can issue these
     * requests.
     */
    public void recycleStore(HashMap<String, Object> paramsMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().recycleStore(paramsMap), callback, schedulerTransformer);
    }

    public void batchRestoreStore(HashMap<String, Object> paramsMap,
                           ObservableTransformer<T, T> schedulerTransformer,
                           HttpCallback callback){
        subscribe(ApiManager.getService().batchRestoreStore(paramsMap), callback, schedulerTransformer);
    }

    /**
     * queryStorePage passes its query map and body map to the same service method, in the same
     * order, as OrderRequests.queryStorePage.
     */
    public void queryStorePage(HashMap<String, Object> queryMap,
                         HashMap<String, Object> paramsMap,
                         ObservableTransformer<T, T> schedulerTransformer,
                         HttpCallback callback){
        subscribe(ApiManager.getService().queryStorePage(queryMap, paramsMap), callback, schedulerTransformer);
    }

    /**
     * The query map comes first, then the body map. Both have the same type, so the compiler does
     * not catch a swap.
     */
    public void queryAdviserStorePage(HashMap<String, Object> queryMap,
                             HashMap<String, Object> paramsMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().queryAdviserStorePage(queryMap, paramsMap), callback, schedulerTransformer);
    }

    /**
     * openBizAdviser sends only its Object-valued body map, passed on without any check, so an
     * empty or null map reaches the service call unchanged.
     */
    public void openBizAdviser(HashMap<String, Object> paramsMap,
                              ObservableTransformer<T, T> schedulerTransformer,
                              HttpCallback callback){
        subscribe(ApiManager.getService().openBizAdviser(paramsMap), callback, schedulerTransformer);
    }

    public void deleteStore(HashMap<String, Object> paramsMap,
                                   ObservableTransformer<T, T> schedulerTransformer,
                                   HttpCallback callback){
        subscribe(ApiManager.getService().deleteStore(paramsMap), callback, schedulerTransformer);
    }
}
