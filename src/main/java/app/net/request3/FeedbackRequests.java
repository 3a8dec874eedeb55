/*
 * Offers one method that hands its Object-valued map to a service call and passes the resulting
 * observable, callback and transformer to the inherited subscribe. The method returns nothing.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class FeedbackRequests<T> extends RxHelper {

    public void submitFeedback(HashMap<String, Object> paramsMap,
                               ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback callback){
        subscribe(ApiManager.getService().requestPaySign(paramsMap), callback, schedulerTransformer);
    }
}
