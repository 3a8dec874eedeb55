/*
 * Offers three forwarding calls: a two-map getBusinessDetail and single-map getPrivacyNumber and
 * queryPromoStatus. Each builds its request through ApiManager.getService() and gives it to the
 * inherited subscribe2, callback first and transformer second. T is fixed per instance, so one
 * transformer type must fit all three responses.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class UserApiRequest<T> extends RxHelper {

    /**
     * queryMap and bodyMap reach getBusinessDetail in that order, so swapping them changes the request.
     */
    public void getBusinessDetail(HashMap<String, Object> queryMap,
                                    HashMap<String, Object> bodyMap,
                                    ObservableTransformer<T, T> trans,
                                    HttpCallback callback) {
        subscribe2(ApiManager.getService().getBusinessDetail(queryMap, bodyMap), callback, trans);
    }

    public void getPrivacyNumber(HashMap<String, Object> map,
                               ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(map), callback, trans);
    }

    /**
     * Despite the Alt suffix, this is the same queryPromoStatus call as
     * OrderApiRequest.requestWithMap.
     */
    public void requestWithMapAlt(HashMap<String, Object> map,
                                   ObservableTransformer<T, T> trans,
                                   HttpCallback callback) {
        subscribe2(ApiManager.getService().queryPromoStatus(map), callback, trans);
    }
}
