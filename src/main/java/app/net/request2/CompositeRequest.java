/*
 * Wraps three service calls (business detail, promo status and store detail) and keeps no state of
 * its own. Each method builds its request through ApiManager.getService() and hands the result to
 * the inherited subscribe2 along with the caller's callback and transformer. T is fixed per
 * instance, so one transformer type must fit all three responses.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class CompositeRequest<T> extends RxHelper {

    /**
     * queryMap and bodyMap keep their order into getBusinessDetail.
     */
    public void getBusinessDetail(HashMap<String, Object> queryMap,
                                    HashMap<String, Object> bodyMap,
                                    ObservableTransformer<T, T> trans,
                                    HttpCallback callback) {
        subscribe2(ApiManager.getService().getBusinessDetail(queryMap, bodyMap), callback, trans);
    }

    /**
     * The map reaches queryPromoStatus unchanged. subscribe2 takes the callback before the
     * transformer, the reverse of this method's own parameter order.
     */
    public void requestWithMap(HashMap<String, Object> map,
                               ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        subscribe2(ApiManager.getService().queryPromoStatus(map), callback, trans);
    }

    /**
     * storeId goes straight to getStoreDetail, the same call as ListApiRequest.getStoreDetail.
     */
    public void getStoreDetail(String storeId,
                                   ObservableTransformer<T, T> trans,
                                   HttpCallback callback) {
        subscribe2(ApiManager.getService().getStoreDetail(storeId), callback, trans);
    }
}
