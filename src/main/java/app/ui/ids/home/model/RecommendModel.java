/*
 * Loads the home child tabs' listings by calling searchHomePageArticles with the query map and the
 * second map, then passing the observable, callback and transformer to the inherited subscribe2.
 */
package app.ui.ids.home.model;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The home child tabs' listings (RecommendPresenter).
 */
public class RecommendModel<T> extends RxHelper {

    public void fetchRecommendTags(HashMap<String, Object> queryMap, HashMap<String, Object> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().searchHomePageArticles(queryMap, map), callback, transformer);
    }
}
