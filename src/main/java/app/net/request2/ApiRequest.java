/*
 * Wraps two service calls. Each one builds an Observable from ApiManager.getService() and hands it
 * to the inherited subscribe2 together with the caller's callback and transformer.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ApiRequest<T> extends RxHelper {
    public void requestWithMap(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        // Sends params through the service's queryPromoStatus call. subscribe2 takes the callback
        // before the transformer, which is the reverse of this method's parameter order.
        subscribe2(ApiManager.getService().queryPromoStatus(params), callback, transformer);
    }

    public void getBusinessDetail(HashMap<String, Object> params, HashMap<String, Object> extras, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        // params and extras go to getBusinessDetail as two separate maps, in that order.
        subscribe2(ApiManager.getService().getBusinessDetail(params, extras), callback, transformer);
    }
}
