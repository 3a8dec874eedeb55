/*
 * Offers two forwarding calls, a two-map getJoinBrandDetail and a one-map queryPromoStatus, each
 * passed from ApiManager.getService() to the inherited subscribe2 with the callback ahead of the
 * transformer.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class OrderApiRequest<T> extends RxHelper {

    public void getJoinBrandDetail(HashMap<String, Object> queryMap,
                                    HashMap<String, Object> bodyMap,
                                    ObservableTransformer<T, T> trans,
                                    HttpCallback callback) {
        // queryMap and bodyMap keep their order into getJoinBrandDetail.
        subscribe2(ApiManager.getService().getJoinBrandDetail(queryMap, bodyMap), callback, trans);
    }

    /**
     * Same service call as CompositeRequest.requestWithMap and UserApiRequest.requestWithMapAlt;
     * they differ only in their class's T.
     */
    public void requestWithMap(HashMap<String, Object> map,
                               ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        subscribe2(ApiManager.getService().queryPromoStatus(map), callback, trans);
    }
}
