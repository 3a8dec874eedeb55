package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class RefundRequests<T> extends RxHelper {

    /**
     * The query map goes before the body map. Both are HashMap<String, Object>, so a swapped call
     * still compiles.
     */
    public void queryUserComplaintPage(HashMap<String, Object> queryMap,
                            HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().queryUserComplaintPage(queryMap, paramsMap), callback, schedulerTransformer);
    }
}
