package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * queryUserMessagePage passes the query map first and the body map second, the same order the service
 * call receives them.
 */
public class AddressRequests<T> extends RxHelper {

    public void queryUserMessagePage(HashMap<String, Object> queryMap,
                               HashMap<String, Object> paramsMap,
                               ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback callback){
        subscribe(ApiManager.getService().queryUserMessagePage(queryMap, paramsMap), callback, schedulerTransformer);
    }
}
