/*
 * Forwards its map unchanged to getOpenCityDetail and hands the result, then the callback, then
 * the transformer to the inherited subscribe2. The class keeps no state.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Region list only. Keys and values are both strings, matching
 * ListApiRequest.getOpenCityDetail.
 */
public class StringMapRequest<T> extends RxHelper {

    public void getOpenCityDetail(HashMap<String, String> map,
                                      ObservableTransformer<T, T> trans,
                                      HttpCallback callback) {
        subscribe2(ApiManager.getService().getOpenCityDetail(map), callback, trans);
    }
}
