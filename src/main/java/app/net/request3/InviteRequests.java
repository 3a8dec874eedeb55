package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * getVerifyCode takes a body map restricted to String values, while changeMobile takes an
 * Object-valued body map.
 */
public class InviteRequests<T> extends RxHelper {

    public void getVerifyCode(HashMap<String, String> bodyMap,
                               ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback callback){
        subscribe(ApiManager.getService().getVerifyCode(bodyMap), callback, schedulerTransformer);
    }

    /**
     * changeMobile sends only a body map, passed on without change.
     */
    public void changeMobile(HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().changeMobile(paramsMap), callback, schedulerTransformer);
    }
}
