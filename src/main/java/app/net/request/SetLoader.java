package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Two-map methods pass queryMap before body; single-map methods pass only that map.
 */
public class SetLoader<T> extends RxHelper {

    public void saveOrCancelFollow(HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().saveOrCancelFollow(body), httpCallback, transformer);
    }

    /**
     * queryMap is searchAdArticles' first argument here, whereas TransferLoader puts params in that slot.
     */
    public void searchAdArticles(HashMap<String, Object> queryMap, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchAdArticles(queryMap, body), httpCallback, transformer);
    }

    public void getPrivacyNumber(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(params), httpCallback, transformer);
    }

    public void getMiniQrCode(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getMiniQrCode(params), httpCallback, transformer);
    }

    /**
     * searchArticleById forwards queryMap, then body, to the service call; neither map is checked for null.
     */
    public void searchArticleById(HashMap<String, Object> queryMap, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticleById(queryMap, body), httpCallback, transformer);
    }

    public void isFollowing(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().isFollowing(params), httpCallback, transformer);
    }

}
