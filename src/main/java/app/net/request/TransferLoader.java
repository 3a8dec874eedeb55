package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Two methods post params with body; queryMetroByCity sends params alone.
 */
public class TransferLoader<T> extends RxHelper {

    /**
     * params is the first argument and body the second, for both queryBannerPage and searchAdArticles.
     */
    public void queryBannerPage(HashMap<String, Object> params, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryBannerPage(params, body), httpCallback, transformer);
    }

    public void searchAdArticles(HashMap<String, Object> params, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchAdArticles(params, body), httpCallback, transformer);
    }

    public void queryMetroByCity(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryMetroByCity(params), httpCallback, transformer);
    }

}
