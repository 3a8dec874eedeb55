package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Sends the same requestSaveUrlBatch call as SingleMapRequest, with the map passed straight through.
 */
public class SingleObjectRequest<T> extends RxHelper {

    public void requestSaveUrlBatch(HashMap<String, Object> map,
                               ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        subscribe2(ApiManager.getService().requestSaveUrlBatch(map), callback, trans);
    }
}
