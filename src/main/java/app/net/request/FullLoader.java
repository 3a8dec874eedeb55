/*
 * Seven one-line request methods, each getting the service from ApiManager.getService() and
 * building the request of the same name from the caller's map or maps. Each passes that request,
 * with httpCallback and transformer, to the inherited subscribe2. Nothing is returned and no
 * fields are kept, so results come back only through the callback and calls may run in any order.
 */
package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class FullLoader<T> extends RxHelper {

    public void saveOrCancelFollow(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        // params reaches the service call as given; this method neither copies nor null-checks it.
        subscribe2(ApiManager.getService().saveOrCancelFollow(params), httpCallback, transformer);
    }

    public void queryBusinessComments(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        // Same single-map shape as saveOrCancelFollow; only the service call differs.
        subscribe2(ApiManager.getService().queryBusinessComments(params), httpCallback, transformer);
    }

    /**
     * params is searchAdArticles' first argument and body its second.
     */
    public void searchAdArticles(HashMap<String, Object> params, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchAdArticles(params, body), httpCallback, transformer);
    }

    /**
     * Same argument order as searchAdArticles, but sent to searchArticleById.
     */
    public void searchArticleById(HashMap<String, Object> params, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticleById(params, body), httpCallback, transformer);
    }

    /**
     * getPrivacyNumber sends params alone; no body map is sent.
     */
    public void getPrivacyNumber(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(params), httpCallback, transformer);
    }

    public void getMiniQrCode(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getMiniQrCode(params), httpCallback, transformer);
    }

    public void isFollowing(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        // As in every method here, httpCallback goes to subscribe2 before transformer, the reverse
        // of the parameter order.
        subscribe2(ApiManager.getService().isFollowing(params), httpCallback, transformer);
    }

}
