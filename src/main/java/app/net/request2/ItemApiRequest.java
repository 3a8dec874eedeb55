/*
 * Groups three calls: a no-argument user-info request and two single-map requests that go to
 * requestPrepayNo and requestPaySign. Each builds its request from ApiManager.getService() and
 * hands it to the inherited subscribe2, callback first and transformer second.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ItemApiRequest<T> extends RxHelper {

    /**
     * Same service call as DefaultApiRequest.getUserInfo; only the method name differs.
     */
    public void requestDefault(ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        subscribe2(ApiManager.getService().getUserInfo(), callback, trans);
    }

    public void requestWithMap(HashMap<String, Object> map,
                               ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        subscribe2(ApiManager.getService().requestPrepayNo(map), callback, trans);
    }

    /**
     * This variant sends the map to requestPaySign, not requestPrepayNo.
     */
    public void requestWithMapAlt(HashMap<String, Object> map,
                                   ObservableTransformer<T, T> trans,
                                   HttpCallback callback) {
        subscribe2(ApiManager.getService().requestPaySign(map), callback, trans);
    }
}
