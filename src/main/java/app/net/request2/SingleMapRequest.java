/*
 * Forwards one map to requestSaveUrlBatch and gives the result, the callback and the transformer,
 * in that order, to the inherited subscribe2.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * A single upload-URL call. The map is passed straight to requestSaveUrlBatch.
 */
public class SingleMapRequest<T> extends RxHelper {

    public void requestSaveUrlBatch(HashMap<String, Object> map,
                               ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        // A null or empty map is not checked here.
        subscribe2(ApiManager.getService().requestSaveUrlBatch(map), callback, trans);
    }
}
