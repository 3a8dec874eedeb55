/*
 * Wraps two service calls that each take a single Object-valued body map. Each method builds its
 * observable from ApiManager.getService() and passes it, with the callback and the transformer, to
 * the inherited subscribe, so results come back only through the callback.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class CouponRequests<T> extends RxHelper {

    public void queryUserTypeStatistics(HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().queryUserTypeStatistics(paramsMap), callback, schedulerTransformer);
    }

    public void countUserAllData(HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().countUserAllData(paramsMap), callback, schedulerTransformer);
    }
}
