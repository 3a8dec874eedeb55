package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class TrackRequests<T> extends RxHelper {

    /**
     * forgotPassword and modifyPassword send only a body map of Object values.
     */
    public void forgotPassword(HashMap<String, Object> paramsMap,
                           ObservableTransformer<T, T> schedulerTransformer,
                           HttpCallback callback){
        subscribe(ApiManager.getService().forgotPassword(paramsMap), callback, schedulerTransformer);
    }

    /**
     * This body map holds String values only, unlike the Object-valued maps of the other two
     * calls.
     */
    public void getVerifyCode(HashMap<String, String> bodyMap,
                                ObservableTransformer<T, T> schedulerTransformer,
                                HttpCallback callback){
        subscribe(ApiManager.getService().getVerifyCode(bodyMap), callback, schedulerTransformer);
    }

    public void modifyPassword(HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().modifyPassword(paramsMap), callback, schedulerTransformer);
    }
}
