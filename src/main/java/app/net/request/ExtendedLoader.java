package app.net.request;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Eleven one-line forwarders; methods with a head parameter go to post* calls, those without go to
 * get* calls.
 */
public class ExtendedLoader<T> extends RxHelper {

    /**
     * detail is passed unchanged; this method adds no keys.
     */
    public void load(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getItems(detail), httpCallback, transformer);
    }

    /**
     * On every post* call in this class, detail is the first argument and head the second.
     */
    public void fetch(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().postDetails(detail, head), httpCallback, transformer);
    }

    public void submit(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().postRelated(detail, head), httpCallback, transformer);
    }

    public void update(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().postItems(detail, head), httpCallback, transformer);
    }

    /**
     * No head is sent for delete; only detail reaches getOptions.
     */
    public void delete(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getOptions(detail), httpCallback, transformer);
    }

    public void sync(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getTags(detail), httpCallback, transformer);
    }

    public void query(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getTypes(detail), httpCallback, transformer);
    }

    public void check(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().postEntries(detail, head), httpCallback, transformer);
    }

    /**
     * save forwards detail alone to getGroups; it has no head parameter.
     */
    public void save(HashMap<String, Object> detail, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().getGroups(detail), httpCallback, transformer);
    }

    /**
     * cancel and refresh both require head; a null map is not checked here.
     */
    public void cancel(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().postRecords(detail, head), httpCallback, transformer);
    }

    public void refresh(HashMap<String, Object> detail, HashMap<String, Object> head, ObservableTransformer<T, T> transformer, HttpCallback httpCallback) {
        subscribe2(ApiManager.getService().postOptions(detail, head), httpCallback, transformer);
    }

}
