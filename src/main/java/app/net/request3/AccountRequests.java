package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.bean.LoginInfo;
import com.gardavia.module_base.bean.TimUserSign;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Unlike the other request classes, most callbacks here are typed as PlzResp of the expected body.
 * A callback for the wrong response type therefore fails to compile. hasRegistered is the exception and
 * keeps a raw callback.
 */
public class AccountRequests<T> extends RxHelper {

    public void scanLoginQrCode(HashMap<String, Object> paramsMap,
                               ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback<PlzResp<String>> callback){
        subscribe(ApiManager.getService().scanLoginQrCode(paramsMap), callback, schedulerTransformer);
    }

    /**
     * The query map is the only input; no body map is sent for this call.
     */
    public void getUserSig(HashMap<String, Object> queryMap,
                                ObservableTransformer<T, T> schedulerTransformer,
                                HttpCallback<PlzResp<TimUserSign>> callback){
        subscribe(ApiManager.getService().getUserSig(queryMap), callback, schedulerTransformer);
    }

    /**
     * hasRegistered takes HashMap<String, String>, not Object values, so every value must already be a
     * string before the call.
     */
    public void hasRegistered(HashMap<String, String> paramsMap,
                         ObservableTransformer<T, T> schedulerTransformer,
                         HttpCallback callback){
        subscribe(ApiManager.getService().hasRegistered(paramsMap), callback, schedulerTransformer);
    }

    public void login(HashMap<String, Object> paramsMap,
                                  ObservableTransformer<T, T> schedulerTransformer,
                                  HttpCallback<PlzResp<LoginInfo>> callback){
        subscribe(ApiManager.getService().login(paramsMap), callback, schedulerTransformer);
    }

    public void loginWithQq(HashMap<String, Object> paramsMap,
                               ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback<PlzResp<LoginInfo>> callback){
        subscribe(ApiManager.getService().loginWithQq(paramsMap), callback, schedulerTransformer);
    }

    public void updateQqInfo(HashMap<String, Object> paramsMap,
                              ObservableTransformer<T, T> schedulerTransformer,
                              HttpCallback<PlzResp<String>> callback){
        subscribe(ApiManager.getService().updateQqInfo(paramsMap), callback, schedulerTransformer);
    }

    public void updateWeiXinInfo(HashMap<String, Object> paramsMap,
                          ObservableTransformer<T, T> schedulerTransformer,
                          HttpCallback<PlzResp<String>> callback){
        subscribe(ApiManager.getService().updateWeiXinInfo(paramsMap), callback, schedulerTransformer);
    }

    /**
     * getVerifyCode also restricts its body map to String values. loginWithMobile and loginWithWeiXin
     * accept Object values instead.
     */
    public void getVerifyCode(HashMap<String, String> bodyMap,
                       ObservableTransformer<T, T> schedulerTransformer,
                       HttpCallback<PlzResp<String>> callback){
        subscribe(ApiManager.getService().getVerifyCode(bodyMap), callback, schedulerTransformer);
    }

    public void loginWithMobile(HashMap<String, Object> bodyMap,
                                ObservableTransformer<T, T> schedulerTransformer,
                                HttpCallback<PlzResp<LoginInfo>> callback){
        subscribe(ApiManager.getService().loginWithMobile(bodyMap), callback, schedulerTransformer);
    }

    public void loginWithWeiXin(HashMap<String, Object> bodyMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback<PlzResp<LoginInfo>> callback){
        subscribe(ApiManager.getService().loginWithWeiXin(bodyMap), callback, schedulerTransformer);
    }
}
