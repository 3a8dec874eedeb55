package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * getRentSeekDetail with two maps plus a promo-status lookup. Both calls share the class-level T, so one
 * transformer type must fit both.
 */
public class PairMapRequest<T> extends RxHelper {

    public void getRentSeekDetail(HashMap<String, Object> queryMap,
                                    HashMap<String, Object> bodyMap,
                                    ObservableTransformer<T, T> trans,
                                    HttpCallback callback) {
        subscribe2(ApiManager.getService().getRentSeekDetail(queryMap, bodyMap), callback, trans);
    }

    public void requestWithMap(HashMap<String, Object> map,
                               ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        subscribe2(ApiManager.getService().queryPromoStatus(map), callback, trans);
    }
}
