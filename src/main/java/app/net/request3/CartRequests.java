package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Both calls take a query map before the body map. The types match, so a swap compiles
 * without error; keep the order the service call uses.
 */
public class CartRequests<T> extends RxHelper {

    public void removeAllFootprints(HashMap<String, Object> queryMap,
                          HashMap<String, Object> paramsMap,
                          ObservableTransformer<T, T> schedulerTransformer,
                          HttpCallback callback){
        subscribe(ApiManager.getService().removeAllFootprints(queryMap, paramsMap), callback, schedulerTransformer);
    }

    public void queryUserFootprintPage(HashMap<String, Object> queryMap,
                           HashMap<String, Object> paramsMap,
                           ObservableTransformer<T, T> schedulerTransformer,
                           HttpCallback callback){
        subscribe(ApiManager.getService().queryUserFootprintPage(queryMap, paramsMap), callback, schedulerTransformer);
    }
}
