/*
 * Provides three methods, each of which forwards its inputs to a call on ApiManager.getService()
 * and subscribes to the resulting observable with the caller's callback and transformer through
 * the inherited subscribe. loadReviewTags sends nothing, while the other two pass a query map and
 * a body map straight through. None of them returns a value, so results reach the caller only
 * through the raw HttpCallback.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ReviewRequests<T> extends RxHelper {

    public void loadReviewTags(ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback callback){
        subscribe(ApiManager.getService().getUserInfo(), callback, schedulerTransformer);
    }

    /**
     * submitReview and editReview both send the query map first and the body map second. Both are
     * HashMap<String, Object>, so a swap compiles.
     */
    public void submitReview(HashMap<String, Object> queryMap,
                             HashMap<String, Object> paramsMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().queryUserConsumePage(queryMap, paramsMap), callback, schedulerTransformer);
    }

    public void editReview(HashMap<String, Object> queryMap,
                           HashMap<String, Object> paramsMap,
                           ObservableTransformer<T, T> schedulerTransformer,
                           HttpCallback callback){
        subscribe(ApiManager.getService().queryUserDepositPage(queryMap, paramsMap), callback, schedulerTransformer);
    }
}
