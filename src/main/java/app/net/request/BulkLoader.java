package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Methods taking detail and body pass both to their service call; those taking detail or params
 * alone pass that map only.
 */
public class BulkLoader<T> extends RxHelper {

    public void saveOrCancelFollow(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().saveOrCancelFollow(detail), httpCallback, transformer);
    }

    /**
     * detail goes first and body second on every two-map call here.
     */
    public void queryBannerPage(HashMap<String, Object> detail, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryBannerPage(detail, body), httpCallback, transformer);
    }

    public void searchAdArticles(HashMap<String, Object> detail, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchAdArticles(detail, body), httpCallback, transformer);
    }

    public void searchArticleById(HashMap<String, Object> detail, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticleById(detail, body), httpCallback, transformer);
    }

    /**
     * searchArticles needs both maps and forwards them in that order.
     */
    public void searchArticles(HashMap<String, Object> detail, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticles(detail, body), httpCallback, transformer);
    }

    /**
     * From getPrivacyNumber onward, the single map is named params rather than detail; it is
     * forwarded the same way.
     */
    public void getPrivacyNumber(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(params), httpCallback, transformer);
    }

    public void getMiniQrCode(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getMiniQrCode(params), httpCallback, transformer);
    }

    public void isFollowing(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().isFollowing(params), httpCallback, transformer);
    }

}
