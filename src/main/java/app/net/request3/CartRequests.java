package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Both cart calls take a header map before the body map. The types match, so a swap compiles
 * without error; keep the order the service call uses.
 */
public class CartRequests<T> extends RxHelper {

    public void removeAllFootprints(HashMap<String, Object> requestHeadMap,
                          HashMap<String, Object> paramsMap,
                          ObservableTransformer<T, T> schedulerTransformer,
                          HttpCallback callback){
        subscribe(ApiManager.getService().removeAllFootprints(requestHeadMap, paramsMap), callback, schedulerTransformer);
    }

    public void queryUserFootprintPage(HashMap<String, Object> requestHeadMap,
                           HashMap<String, Object> paramsMap,
                           ObservableTransformer<T, T> schedulerTransformer,
                           HttpCallback callback){
        subscribe(ApiManager.getService().queryUserFootprintPage(requestHeadMap, paramsMap), callback, schedulerTransformer);
    }
}
