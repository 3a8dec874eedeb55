package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class PlainLoader<T> extends RxHelper {

    /**
     * queryMap is the only map here and goes to queryBusinessComments as its sole argument.
     */
    public void queryBusinessComments(HashMap<String, Object> queryMap, ObservableTransformer<T, T> applySchedulers, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().queryBusinessComments(queryMap), httpCallback, applySchedulers);
    }

}
