/*
 * Two void methods that build a request from ApiManager.getService() and hand it to the inherited
 * subscribe2. The class holds no state, so the calls are independent.
 */
package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * getPrivacyNumber sends only params; queryAdviserNewsPage adds a second map, forwarded in the
 * same order.
 */
public class MixedLoader<T> extends RxHelper {

    public void getPrivacyNumber(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(params), httpCallback, transformer);
    }

    public void queryAdviserNewsPage(HashMap<String, Object> params, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        // Neither map is copied or checked here. subscribe2 receives the callback before the
        // transformer.
        subscribe2(ApiManager.getService().queryAdviserNewsPage(params, body), httpCallback, transformer);
    }

}
