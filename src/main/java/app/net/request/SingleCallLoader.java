package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class SingleCallLoader<T> extends RxHelper {

    /**
     * The map named body is the only input to findStoreOnMap; no query map is involved.
     */
    public void findStoreOnMap(HashMap<String, Object> body, ObservableTransformer<T, T> trans, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().findStoreOnMap(body), httpCallback, trans);
    }

}
