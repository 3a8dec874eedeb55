package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Eleven one-line forwarders; methods with a head parameter go to post* calls, those without go to
 * get* calls.
 */
public class ExtendedLoader<T> extends RxHelper {

    /**
     * detail is passed unchanged; this method adds no keys.
     */
    public void load(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().saveOrCancelFollow(detail), httpCallback, transformer);
    }

    /**
     * On every post* call in this class, detail is the first argument and head the second.
     */
    public void fetch(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryBannerPage(detail, head), httpCallback, transformer);
    }

    public void submit(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryBizAdviserPage(detail, head), httpCallback, transformer);
    }

    public void update(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchAdArticles(detail, head), httpCallback, transformer);
    }

    /**
     * No head is sent for delete; only detail reaches getPrivacyNumber.
     */
    public void delete(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(detail), httpCallback, transformer);
    }

    public void sync(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getMiniQrCode(detail), httpCallback, transformer);
    }

    public void query(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().isFollowing(detail), httpCallback, transformer);
    }

    public void check(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticleById(detail, head), httpCallback, transformer);
    }

    /**
     * save forwards detail alone to enrollConsult; it has no head parameter.
     */
    public void save(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().enrollConsult(detail), httpCallback, transformer);
    }

    /**
     * cancel and refresh both require head; a null map is not checked here.
     */
    public void cancel(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticles(detail, head), httpCallback, transformer);
    }

    public void refresh(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryAdviserNewsPage(detail, head), httpCallback, transformer);
    }

}
