package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Two methods post params with head; queryMetroByCity sends params alone.
 */
public class TransferLoader<T> extends RxHelper {

    /**
     * params is the first argument and head the second, for both queryBannerPage and searchAdArticles.
     */
    public void queryBannerPage(HashMap<String, Object> params, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryBannerPage(params, head), httpCallback, transformer);
    }

    public void searchAdArticles(HashMap<String, Object> params, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchAdArticles(params, head), httpCallback, transformer);
    }

    public void queryMetroByCity(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryMetroByCity(params), httpCallback, transformer);
    }

}
