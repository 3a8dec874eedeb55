package app.net.request;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Some calls here take no map at all, or a map with String values, unlike the other loaders.
 */
public class ExtraLoader<T> extends RxHelper {

    /**
     * extra is queryBannerPage's second argument, after params.
     */
    public void queryBannerPage(HashMap<String, Object> params, HashMap<String, Object> extra, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryBannerPage(params, extra), httpCallback, transformer);
    }

    /**
     * getClueCount takes no parameters, so the call runs with nothing from the caller.
     */
    public void getClueCount(ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getClueCount(), httpCallback, transformer);
    }

    public void queryNewsPage(HashMap<String, Object> params, HashMap<String, Object> extra, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryNewsPage(params, extra), httpCallback, transformer);
    }

    public void getCityPublishCount(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getCityPublishCount(params), httpCallback, transformer);
    }

    public void saveClueInfo(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().saveClueInfo(params), httpCallback, transformer);
    }

    /**
     * getVerifyCode alone needs String values and a callback typed to PlzResp<String>; the service call takes
     * HashMap<String, String>, so a map with Object values will not compile.
     */
    public void getVerifyCode(HashMap<String, String> params, ObservableTransformer<T, T> transformer, HttpCallback<PlzResp<String>> httpCallback) {
        subscribe2(ApiManager.getService().getVerifyCode(params), httpCallback, transformer);
    }

    public void updateNewsStats(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().updateNewsStats(params), httpCallback, transformer);
    }

}
