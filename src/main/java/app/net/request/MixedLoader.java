package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * load sends only params; fetch adds a second map, forwarded in the same order to queryAdviserNewsPage.
 */
public class MixedLoader<T> extends RxHelper {

    public void load(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getPrivacyNumber(params), httpCallback, transformer);
    }

    /**
     * Neither map is checked for null before it is forwarded.
     */
    public void fetch(HashMap<String, Object> params, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryAdviserNewsPage(params, head), httpCallback, transformer);
    }

}
