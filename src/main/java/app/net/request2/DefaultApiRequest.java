/*
 * Sends the service's no-argument getUserInfo call, then passes its result, the callback and then
 * the transformer to the inherited subscribe2.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

public class DefaultApiRequest<T> extends RxHelper {

    public void getUserInfo(ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        subscribe2(ApiManager.getService().getUserInfo(), callback, trans);
    }
}
