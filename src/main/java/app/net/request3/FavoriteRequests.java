package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class FavoriteRequests<T> extends RxHelper {

    /**
     * The query map precedes the body map. Swapping them still compiles, since both are
     * HashMap<String, Object>.
     */
    public void searchArticles(HashMap<String, Object> queryMap,
                              HashMap<String, Object> paramsMap,
                              ObservableTransformer<T, T> schedulerTransformer,
                              HttpCallback callback){
        subscribe(ApiManager.getService().searchArticles(queryMap, paramsMap), callback, schedulerTransformer);
    }
}
