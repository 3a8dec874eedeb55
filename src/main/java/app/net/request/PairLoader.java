package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Same pair of calls as MixedLoader: getPrivacyNumber for params alone, queryAdviserNewsPage for params plus
 * body.
 */
public class PairLoader<T> extends RxHelper {

    public void getPrivacyNumber(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(params), httpCallback, transformer);
    }

    /**
     * params fills queryAdviserNewsPage's first slot and body the second.
     */
    public void queryAdviserNewsPage(HashMap<String, Object> params, HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryAdviserNewsPage(params, body), httpCallback, transformer);
    }

}
