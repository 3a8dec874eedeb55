package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Makes the same calls as TextMapLoader.
 */
public class StringMapLoader<T> extends RxHelper {

    /**
     * getOpenCityDetail requires String values because the service call takes HashMap<String, String>; saveStore accepts
     * Object values for saveStore.
     */
    public void getOpenCityDetail(HashMap<String, String> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getOpenCityDetail(params), httpCallback, transformer);
    }

    public void saveStore(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().saveStore(params), httpCallback, transformer);
    }

}
