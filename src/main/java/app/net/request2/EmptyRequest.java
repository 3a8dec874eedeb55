/*
 * Declares one request method with the same parameter shape as the other request classes here,
 * taking a string, two string maps, a transformer and a callback; its body ignores every argument,
 * so the callback is never called.
 */
package app.net.request2;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class EmptyRequest<T> extends RxHelper {

    public void requestNoop(String jsonArr,
                            HashMap<String, String> map1,
                            HashMap<String, String> map2,
                            ObservableTransformer<T, T> trans,
                            HttpCallback callback) {
        // Does nothing; no request is sent.
    }
}
