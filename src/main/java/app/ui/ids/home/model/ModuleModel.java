/*
 * Loads the banner page and the promoted articles. Both methods pass a query map and a second map
 * to the service call, then hand the resulting observable, the callback and the transformer to
 * subscribe2.
 */
package app.ui.ids.home.model;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Banners and promoted listings (ModulePresenter).
 */
public class ModuleModel<T> extends RxHelper {

    public void fetchBannerPage(HashMap<String, Object> queryMap, HashMap<String, Object> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().queryBannerPage(queryMap, map), callback, transformer);
    }

    public void fetchModules(HashMap<String, Object> queryMap, HashMap<String, Object> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().searchAdArticles(queryMap, map), callback, transformer);
    }
}
