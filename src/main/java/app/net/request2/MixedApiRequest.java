/*
 * Offers two forwarding calls: requestWithTwoMaps sends map1 and map2 in that order to
 * queryGoodsPage, and requestWithMap sends one map to requestPaySign. Each gives the service
 * result, the callback and the transformer to the inherited subscribe2.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * queryGoodsPage and requestPaySign share one class-level T, so one transformer type must fit both
 * responses.
 */
public class MixedApiRequest<T> extends RxHelper {

    public void requestWithTwoMaps(HashMap<String, Object> map1,
                                    HashMap<String, Object> map2,
                                    ObservableTransformer<T, T> trans,
                                    HttpCallback callback) {
        subscribe2(ApiManager.getService().queryGoodsPage(map1, map2), callback, trans);
    }

    /**
     * Same service call as ItemApiRequest.requestWithMapAlt.
     */
    public void requestWithMap(HashMap<String, Object> map,
                               ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        subscribe2(ApiManager.getService().requestPaySign(map), callback, trans);
    }
}
