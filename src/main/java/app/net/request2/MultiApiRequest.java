/*
 * Offers five forwarding calls on one instance: a two-map getBusinessDetail, a no-argument
 * getUserInfo, and single-map calls to getUserUnPubInfoCount, insertBusiness and updateBusiness.
 * Each passes its arguments unchanged to ApiManager.getService() and hands the result, the
 * callback and then the transformer to the inherited subscribe2. T is fixed per instance, so one
 * transformer type must fit all five.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class MultiApiRequest<T> extends RxHelper {

    public void getBusinessDetail(HashMap<String, Object> queryMap,
                                    HashMap<String, Object> bodyMap,
                                    ObservableTransformer<T, T> trans,
                                    HttpCallback callback) {
        // queryMap goes first and bodyMap second; both have the same type, so a swapped call still
        // compiles.
        subscribe2(ApiManager.getService().getBusinessDetail(queryMap, bodyMap), callback, trans);
    }

    public void getUserInfo(ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        subscribe2(ApiManager.getService().getUserInfo(), callback, trans);
    }

    /**
     * The suffixes Alt, Third and Fourth only order the methods. Read the service call each one
     * forwards to: getUserUnPubInfoCount, insertBusiness, updateBusiness.
     */
    public void getUserUnPubInfoCount(HashMap<String, Object> map,
                                   ObservableTransformer<T, T> trans,
                                   HttpCallback callback) {
        subscribe2(ApiManager.getService().getUserUnPubInfoCount(map), callback, trans);
    }

    /**
     * insertBusiness and updateBusiness take the same map. The caller picks which one to use, as
     * nothing here records whether the entry exists.
     */
    public void insertBusiness(HashMap<String, Object> map,
                                     ObservableTransformer<T, T> trans,
                                     HttpCallback callback) {
        subscribe2(ApiManager.getService().insertBusiness(map), callback, trans);
    }

    public void updateBusiness(HashMap<String, Object> map,
                                      ObservableTransformer<T, T> trans,
                                      HttpCallback callback) {
        subscribe2(ApiManager.getService().updateBusiness(map), callback, trans);
    }
}
