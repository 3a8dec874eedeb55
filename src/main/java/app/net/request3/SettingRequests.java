/*
 * Makes one service call with no arguments and subscribes to it with the caller's callback and
 * transformer, so the result arrives only through the callback.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

public class SettingRequests<T> extends RxHelper {

    public void getUserInfo(ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().getUserInfo(), callback, schedulerTransformer);
    }
}
