package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Eleven one-line forwarders; methods with a body parameter pass it on with detail, those without
 * pass their one map.
 */
public class ExtendedLoader<T> extends RxHelper {

    /**
     * detail is passed unchanged; this method adds no keys.
     */
    public void saveOrCancelFollow(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().saveOrCancelFollow(detail), httpCallback, transformer);
    }

    /**
     * On every two-map call in this class, detail is the first argument and body the second.
     */
    public void queryBannerPage(HashMap<String, Object> detail, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryBannerPage(detail, body), httpCallback, transformer);
    }

    public void queryBizAdviserPage(HashMap<String, Object> detail, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryBizAdviserPage(detail, body), httpCallback, transformer);
    }

    public void searchAdArticles(HashMap<String, Object> detail, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchAdArticles(detail, body), httpCallback, transformer);
    }

    /**
     * No body is sent for getPrivacyNumber; only detail reaches the service call.
     */
    public void getPrivacyNumber(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(detail), httpCallback, transformer);
    }

    public void getMiniQrCode(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getMiniQrCode(detail), httpCallback, transformer);
    }

    public void isFollowing(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().isFollowing(detail), httpCallback, transformer);
    }

    public void searchArticleById(HashMap<String, Object> detail, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticleById(detail, body), httpCallback, transformer);
    }

    /**
     * enrollConsult forwards detail alone; it has no body parameter.
     */
    public void enrollConsult(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().enrollConsult(detail), httpCallback, transformer);
    }

    /**
     * searchArticles and queryAdviserNewsPage both require body; a null map is not checked here.
     */
    public void searchArticles(HashMap<String, Object> detail, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticles(detail, body), httpCallback, transformer);
    }

    public void queryAdviserNewsPage(HashMap<String, Object> detail, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryAdviserNewsPage(detail, body), httpCallback, transformer);
    }

}
