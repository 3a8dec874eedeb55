package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Methods return void and the class holds no fields, so separate calls share nothing here.
 */
public class FullLoader<T> extends RxHelper {

    public void load(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getItems(params), httpCallback, transformer);
    }

    public void fetch(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getEntries(params), httpCallback, transformer);
    }

    /**
     * params is postItems' first argument and head its second.
     */
    public void submit(HashMap<String, Object> params, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().postItems(params, head), httpCallback, transformer);
    }

    /**
     * Same argument order as submit, but sent to postEntries.
     */
    public void update(HashMap<String, Object> params, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().postEntries(params, head), httpCallback, transformer);
    }

    /**
     * delete issues getOptions with params alone; no head map is sent.
     */
    public void delete(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getOptions(params), httpCallback, transformer);
    }

    public void sync(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getTags(params), httpCallback, transformer);
    }

    public void query(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getTypes(params), httpCallback, transformer);
    }

}
