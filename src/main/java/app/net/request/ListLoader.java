/*
 * Forwards the caller's map to the service's insertBusinessComment call and hands the request to
 * the inherited subscribe2. It returns nothing, so the outcome reaches the caller only via
 * httpCallback.
 */
package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ListLoader<T> extends RxHelper {

    /**
     * insertBusinessComment receives params as is; this class offers no other request.
     */
    public void insertBusinessComment(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        // subscribe2 receives the callback before the transformer.
        subscribe2(ApiManager.getService().insertBusinessComment(params), httpCallback, transformer);
    }

}
