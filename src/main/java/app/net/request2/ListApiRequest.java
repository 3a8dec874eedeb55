/*
 * Groups eleven forwarding methods for detail lookups, getOpenCityDetail, an unpublished-count
 * query, and save or update calls for stores, join brands and seek-rent entries. Each method
 * passes its arguments unchanged to the matching ApiManager.getService() call and gives the result
 * to the inherited subscribe2 with the callback and transformer. Nothing here keeps state or
 * orders the calls, and T is fixed per instance, so one transformer type must fit every response
 * the instance handles.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ListApiRequest<T> extends RxHelper {

    public void getRentSeekDetail(HashMap<String, Object> queryMap,
                                    HashMap<String, Object> bodyMap,
                                    ObservableTransformer<T, T> trans,
                                    HttpCallback callback) {
        // queryMap goes first and bodyMap second into getRentSeekDetail. Both are HashMap<String,
        // Object>, so a call site that swaps them still compiles but fills the wrong slots of the
        // service request.
        subscribe2(ApiManager.getService().getRentSeekDetail(queryMap, bodyMap), callback, trans);
    }

    /**
     * storeId is passed alone and unchanged to getStoreDetail.
     */
    public void getStoreDetail(String storeId,
                                   ObservableTransformer<T, T> trans,
                                   HttpCallback callback) {
        subscribe2(ApiManager.getService().getStoreDetail(storeId), callback, trans);
    }

    /**
     * Unlike its neighbours this takes a HashMap<String, String>, so values must already be
     * strings to match the service's getOpenCityDetail signature.
     */
    public void getOpenCityDetail(HashMap<String, String> map,
                                      ObservableTransformer<T, T> trans,
                                      HttpCallback callback) {
        subscribe2(ApiManager.getService().getOpenCityDetail(map), callback, trans);
    }

    public void getUserUnPubInfoCount(HashMap<String, Object> map,
                                     ObservableTransformer<T, T> trans,
                                     HttpCallback callback) {
        // The map is neither checked nor copied here, so a null or empty map is passed on as is.
        subscribe2(ApiManager.getService().getUserUnPubInfoCount(map), callback, trans);
    }

    /**
     * This variant sends both maps to getJoinBrandDetail, not getRentSeekDetail, keeping queryMap before bodyMap.
     */
    public void getJoinBrandDetail(HashMap<String, Object> queryMap,
                                       HashMap<String, Object> bodyMap,
                                       ObservableTransformer<T, T> trans,
                                       HttpCallback callback) {
        subscribe2(ApiManager.getService().getJoinBrandDetail(queryMap, bodyMap), callback, trans);
    }

    /**
     * saveJoinBrand and updateJoinBrand are separate service calls. The caller must choose between
     * them, since nothing here tracks whether a record already exists.
     */
    public void saveJoinBrand(HashMap<String, Object> map,
                                     ObservableTransformer<T, T> trans,
                                     HttpCallback callback) {
        subscribe2(ApiManager.getService().saveJoinBrand(map), callback, trans);
    }

    /**
     * Sixth, Seventh and Eighth forward to saveStore, updateStore and updateJoinBrand, each taking
     * the map as its only argument.
     */
    public void saveStore(HashMap<String, Object> map,
                                     ObservableTransformer<T, T> trans,
                                     HttpCallback callback) {
        subscribe2(ApiManager.getService().saveStore(map), callback, trans);
    }

    public void updateStore(HashMap<String, Object> map,
                                       ObservableTransformer<T, T> trans,
                                       HttpCallback callback) {
        subscribe2(ApiManager.getService().updateStore(map), callback, trans);
    }

    public void updateJoinBrand(HashMap<String, Object> map,
                                      ObservableTransformer<T, T> trans,
                                      HttpCallback callback) {
        subscribe2(ApiManager.getService().updateJoinBrand(map), callback, trans);
    }

    /**
     * insertSeekRent and updateSeekRent form a matching pair with the same map-only signature and
     * different service calls, and no state here picks between them.
     */
    public void insertSeekRent(HashMap<String, Object> map,
                                     ObservableTransformer<T, T> trans,
                                     HttpCallback callback) {
        subscribe2(ApiManager.getService().insertSeekRent(map), callback, trans);
    }

    public void updateSeekRent(HashMap<String, Object> map,
                                     ObservableTransformer<T, T> trans,
                                     HttpCallback callback) {
        subscribe2(ApiManager.getService().updateSeekRent(map), callback, trans);
    }
}
