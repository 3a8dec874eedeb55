package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class GoodsRequests<T> extends RxHelper {

    /**
     * Only a body map is sent here. queryUserFollowPage also needs a query map.
     */
    public void saveOrCancelFollow(HashMap<String, Object> paramsMap,
                                ObservableTransformer<T, T> schedulerTransformer,
                                HttpCallback callback){
        subscribe(ApiManager.getService().saveOrCancelFollow(paramsMap), callback, schedulerTransformer);
    }

    /**
     * The query map comes first. Both maps are HashMap<String, Object>, so the compiler cannot
     * catch them being swapped.
     */
    public void queryUserFollowPage(HashMap<String, Object> queryMap,
                            HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().queryUserFollowPage(queryMap, paramsMap), callback, schedulerTransformer);
    }
}
