package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Each method makes a single subscribe2 call and the class holds no fields, so separate calls
 * share no state here.
 */
public class DualParamLoader<T> extends RxHelper {

    /**
     * queryMap is passed as searchArticles' first argument and body as its second; keep that order.
     */
    public void searchArticles(HashMap<String, Object> queryMap, HashMap<String, Object> body, ObservableTransformer<T, T> applySchedulers, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().searchArticles(queryMap, body), httpCallback, applySchedulers);
    }

}
