/*
 * Sends one Object-valued body map to a service call and subscribes to the resulting observable
 * with the caller's callback and transformer, so results come back only through the callback.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class SearchRequests<T> extends RxHelper {

    public void countAllStatistics(HashMap<String, Object> paramsMap,
                              ObservableTransformer<T, T> schedulerTransformer,
                              HttpCallback callback){
        subscribe(ApiManager.getService().countAllStatistics(paramsMap), callback, schedulerTransformer);
    }
}
