/*
 * Wraps four business service calls. Three of them send a single Object-valued body map, and the
 * list query sends a query map plus a body map. Each method builds its observable from
 * ApiManager.getService() and passes it, together with the raw callback and the transformer, to
 * the inherited subscribe. Results reach the caller only through the callback.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class UserOrderRequests<T> extends RxHelper {

    /**
     * recycleBusiness, batchRestoreBusiness and deleteBusiness share one signature and differ only
     * in the service method called, so calling the wrong one compiles. Each passes its map through
     * unchanged, with no check for empty or null.
     */
    public void recycleBusiness(HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().recycleBusiness(paramsMap), callback, schedulerTransformer);
    }

    public void batchRestoreBusiness(HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().batchRestoreBusiness(paramsMap), callback, schedulerTransformer);
    }

    public void deleteBusiness(HashMap<String, Object> paramsMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().deleteBusiness(paramsMap), callback, schedulerTransformer);
    }

    /**
     * queryBusinessList is the only call here that also sends a query map. It goes ahead of the body map,
     * in the order the service call takes them.
     */
    public void queryBusinessList(HashMap<String, Object> queryMap,
                         HashMap<String, Object> paramsMap,
                         ObservableTransformer<T, T> schedulerTransformer,
                         HttpCallback callback){
        subscribe(ApiManager.getService().queryBusinessList(queryMap, paramsMap), callback, schedulerTransformer);
    }
}
