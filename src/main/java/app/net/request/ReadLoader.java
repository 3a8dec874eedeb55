package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Both methods take the same col map; each goes to the service call of its name.
 */
public class ReadLoader<T> extends RxHelper {

    public void requestSaveUrlBatch(HashMap<String, Object> col, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().requestSaveUrlBatch(col), httpCallback, transformer);
    }

    public void saveComplaint(HashMap<String, Object> col, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().saveComplaint(col), httpCallback, transformer);
    }

}
