/*
 * Two forwarders pass a caller's map to the service and hand the resulting request to the
 * inherited subscribe2, with results delivered only through httpCallback.
 */
package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class TextMapLoader<T> extends RxHelper {

    /**
     * Values must be Strings here; other map types will not compile against getOpenCityDetail.
     */
    public void getOpenCityDetail(HashMap<String, String> params, ObservableTransformer<T, T> applySchedulers, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getOpenCityDetail(params), httpCallback, applySchedulers);
    }

    public void saveStore(HashMap<String, Object> params, ObservableTransformer<T, T> applySchedulers, HttpCallback httpCallback) {
        // Unlike getOpenCityDetail, saveStore takes Object values, so the two methods need
        // differently typed maps.
        subscribe2(ApiManager.getService().saveStore(params), httpCallback, applySchedulers);
    }

}
