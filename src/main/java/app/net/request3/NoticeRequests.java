/*
 * Issues one service call that takes no arguments and subscribes to it with the caller's callback
 * and transformer, so any result arrives only through the callback.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

public class NoticeRequests<T> extends RxHelper {

    public void logOff(ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().logOff(), callback, schedulerTransformer);
    }
}
