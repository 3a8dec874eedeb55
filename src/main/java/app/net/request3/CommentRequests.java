/*
 * Forwards each of two Object-valued body maps to its own call on ApiManager.getService() and
 * hands the resulting observable, the caller's callback and the transformer to the inherited
 * subscribe. Neither method returns anything, so any outcome reaches the caller only through the
 * raw HttpCallback.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class CommentRequests<T> extends RxHelper {

    public void requestSaveUrlBatch(HashMap<String, Object> paramsMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().requestSaveUrlBatch(paramsMap), callback, schedulerTransformer);
    }

    public void publishAdviserNews(HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().publishAdviserNews(paramsMap), callback, schedulerTransformer);
    }
}
