package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Two-map methods pass head before body; single-map methods pass only that map to a get* call.
 */
public class SetLoader<T> extends RxHelper {

    public void load(HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().saveOrCancelFollow(head), httpCallback, transformer);
    }

    /**
     * head is searchAdArticles' first argument here, whereas TransferLoader puts params in that slot.
     */
    public void fetch(HashMap<String, Object> head, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchAdArticles(head, body), httpCallback, transformer);
    }

    public void submit(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(params), httpCallback, transformer);
    }

    public void update(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getMiniQrCode(params), httpCallback, transformer);
    }

    /**
     * delete forwards head, then body, to searchArticleById; neither map is checked for null.
     */
    public void delete(HashMap<String, Object> head, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticleById(head, body), httpCallback, transformer);
    }

    public void sync(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().isFollowing(params), httpCallback, transformer);
    }

}
