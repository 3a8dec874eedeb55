/*
 * Each method builds a service request from the caller's map and passes it to the inherited
 * subscribe2. Nothing is returned, so results reach the caller only through httpCallback.
 */
package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class BasicLoader<T> extends RxHelper {

    public void getUserShopInfo(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        // subscribe2 takes the callback before the transformer, which is the reverse of this
        // method's parameter order.
        subscribe2(ApiManager.getService().getUserShopInfo(params), httpCallback, transformer);
    }

    public void getPrivacyNumber(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(params), httpCallback, transformer);
    }

}
