/*
 * Groups four store service calls. Three of them send a single Object-valued body map, and the
 * paged query sends a query map plus a body map. Each method gets the service from
 * ApiManager.getService(), builds that call's observable and hands it to the inherited subscribe
 * along with the callback and the transformer. subscribe takes them in the opposite order from the
 * method's own parameters.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class OrderRequests<T> extends RxHelper {

    public void recycleStore(HashMap<String, Object> paramsMap,
                               ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback callback){
        subscribe(ApiManager.getService().recycleStore(paramsMap), callback, schedulerTransformer);
    }

    /**
     * deleteStore has the same signature as recycleStore and batchRestoreStore, so calling the
     * wrong one still compiles. Only the service method each one picks differs, and each map is
     * passed on without any check, so an empty or null map reaches the service call unchanged.
     */
    public void deleteStore(HashMap<String, Object> paramsMap,
                                ObservableTransformer<T, T> schedulerTransformer,
                                HttpCallback callback){
        subscribe(ApiManager.getService().deleteStore(paramsMap), callback, schedulerTransformer);
    }

    /**
     * The query map comes before the body map. Both are HashMap<String, Object>, so the compiler
     * does not catch them being swapped.
     */
    public void queryStorePage(HashMap<String, Object> queryMap,
                               HashMap<String, Object> paramsMap,
                               ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback callback){
        subscribe(ApiManager.getService().queryStorePage(queryMap, paramsMap), callback, schedulerTransformer);
    }

    public void batchRestoreStore(HashMap<String, Object> paramsMap,
                                 ObservableTransformer<T, T> schedulerTransformer,
                                 HttpCallback callback){
        subscribe(ApiManager.getService().batchRestoreStore(paramsMap), callback, schedulerTransformer);
    }
}
