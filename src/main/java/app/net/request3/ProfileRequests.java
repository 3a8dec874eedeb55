/*
 * Wraps four service calls. One takes no input and three send a single map each, and every
 * resulting observable is subscribed with the caller's callback and transformer through the
 * inherited subscribe. Every callback here is a raw HttpCallback, so the compiler does not tie it
 * to a response type.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ProfileRequests<T> extends RxHelper {

    public void getOpenCityList(ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().getOpenCityList(), callback, schedulerTransformer);
    }

    /**
     * hasRegistered takes HashMap<String, String>, so numbers or other objects must be turned into
     * strings before they go into the map.
     */
    public void hasRegistered(HashMap<String, String> paramsMap,
                               ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback callback){
        subscribe(ApiManager.getService().hasRegistered(paramsMap), callback, schedulerTransformer);
    }

    /**
     * loginWithMobile accepts Object values, so unlike the other two map-taking calls in this
     * class its map can carry values that are not strings.
     */
    public void loginWithMobile(HashMap<String, Object> paramsMap,
                                ObservableTransformer<T, T> schedulerTransformer,
                                HttpCallback callback){
        subscribe(ApiManager.getService().loginWithMobile(paramsMap), callback, schedulerTransformer);
    }

    /**
     * This body map also holds String values only.
     */
    public void getVerifyCode(HashMap<String, String> bodyMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().getVerifyCode(bodyMap), callback, schedulerTransformer);
    }
}
