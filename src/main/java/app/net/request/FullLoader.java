package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Methods return void and the class holds no fields, so separate calls share nothing here.
 */
public class FullLoader<T> extends RxHelper {

    public void load(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().saveOrCancelFollow(params), httpCallback, transformer);
    }

    public void fetch(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryBusinessComments(params), httpCallback, transformer);
    }

    /**
     * params is searchAdArticles' first argument and head its second.
     */
    public void submit(HashMap<String, Object> params, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchAdArticles(params, head), httpCallback, transformer);
    }

    /**
     * Same argument order as submit, but sent to searchArticleById.
     */
    public void update(HashMap<String, Object> params, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticleById(params, head), httpCallback, transformer);
    }

    /**
     * delete issues getPrivacyNumber with params alone; no head map is sent.
     */
    public void delete(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(params), httpCallback, transformer);
    }

    public void sync(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getMiniQrCode(params), httpCallback, transformer);
    }

    public void query(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().isFollowing(params), httpCallback, transformer);
    }

}
