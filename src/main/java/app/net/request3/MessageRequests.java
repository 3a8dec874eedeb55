package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class MessageRequests<T> extends RxHelper {

    /**
     * getPrivacyNumber sends a body map only.
     */
    public void getPrivacyNumber(HashMap<String, Object> paramsMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().getPrivacyNumber(paramsMap), callback, schedulerTransformer);
    }

    /**
     * queryEnrollPage also sends a query map, placed first. Both maps share a type, so the
     * compiler does not check their order.
     */
    public void queryEnrollPage(HashMap<String, Object> queryMap,
                                 HashMap<String, Object> paramsMap,
                                 ObservableTransformer<T, T> schedulerTransformer,
                                 HttpCallback callback){
        subscribe(ApiManager.getService().queryEnrollPage(queryMap, paramsMap), callback, schedulerTransformer);
    }
}
