package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Each method makes exactly one subscribe2 call and keeps nothing between calls.
 */
public class CompactLoader<T> extends RxHelper {

    public void load(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().saveOrCancelFollow(params), httpCallback, transformer);
    }

    /**
     * fetch and submit share the (params, head) shape but target searchAdArticles and searchArticleById
     * respectively.
     */
    public void fetch(HashMap<String, Object> params, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchAdArticles(params, head), httpCallback, transformer);
    }

    public void submit(HashMap<String, Object> params, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticleById(params, head), httpCallback, transformer);
    }

    /**
     * update, delete and sync take params only, so callers must not expect a head map to be sent.
     */
    public void update(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(params), httpCallback, transformer);
    }

    public void delete(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getMiniQrCode(params), httpCallback, transformer);
    }

    public void sync(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().isFollowing(params), httpCallback, transformer);
    }

}
