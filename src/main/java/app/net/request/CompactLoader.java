/*
 * Six void forwarders, each getting the service from ApiManager.getService() on every call. Each
 * builds the request of its name from the caller's map or maps and hands it, with the callback and
 * transformer, to the inherited subscribe2. The class keeps no fields, so calls share no state and
 * need no order. T only types the transformer, which must map T to T.
 */
package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class CompactLoader<T> extends RxHelper {

    public void saveOrCancelFollow(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        // The map goes to the service call as given; this method neither copies it nor checks it
        // for null.
        subscribe2(ApiManager.getService().saveOrCancelFollow(params), httpCallback, transformer);
    }

    /**
     * searchAdArticles and searchArticleById share the (params, body) shape, each sent to the
     * service call of its name.
     */
    public void searchAdArticles(HashMap<String, Object> params, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchAdArticles(params, body), httpCallback, transformer);
    }

    public void searchArticleById(HashMap<String, Object> params, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticleById(params, body), httpCallback, transformer);
    }

    /**
     * getPrivacyNumber, getMiniQrCode and isFollowing take params only, so callers must not expect
     * a second map to be sent.
     */
    public void getPrivacyNumber(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(params), httpCallback, transformer);
    }

    public void getMiniQrCode(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        // subscribe2 receives the callback before the transformer, reversed from this method's
        // parameter order.
        subscribe2(ApiManager.getService().getMiniQrCode(params), httpCallback, transformer);
    }

    public void isFollowing(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().isFollowing(params), httpCallback, transformer);
    }

}
