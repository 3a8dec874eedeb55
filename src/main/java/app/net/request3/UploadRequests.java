/*
 * Forwards ten service calls. Each one's observable is built from ApiManager.getService() and
 * handed, with the raw callback and the transformer, to the inherited subscribe. Two of the calls,
 * getUserInfo and hasModifyPassword, take no input at all. Every method returns nothing, so
 * results and failures reach the caller only through the callback.
 */
package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Most uploads here send one Object-valued body map. modifyNickName and modifyAvatar send a body map
 * with String values. uploadFile takes a part map and a separate file argument
 * instead of a plain map.
 */
public class UploadRequests<T> extends RxHelper {

    /**
     * queryCurrentAppVersion, applyCompanyAck, saveFeedback, applyRealNameAck and saveUserAddress
     * all take the same HashMap<String, Object> signature. A call to the wrong one therefore
     * compiles, and only the service method it reaches differs.
     */
    public void queryCurrentAppVersion(HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().queryCurrentAppVersion(paramsMap), callback, schedulerTransformer);
    }

    public void applyCompanyAck(HashMap<String, Object> paramsMap,
                           ObservableTransformer<T, T> schedulerTransformer,
                           HttpCallback callback){
        subscribe(ApiManager.getService().applyCompanyAck(paramsMap), callback, schedulerTransformer);
    }

    public void saveFeedback(HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().saveFeedback(paramsMap), callback, schedulerTransformer);
    }

    /**
     * getUserInfo and hasModifyPassword build their service call with no arguments, so the caller
     * supplies only the callback and the transformer.
     */
    public void getUserInfo(ObservableTransformer<T, T> schedulerTransformer,
                                HttpCallback callback){
        subscribe(ApiManager.getService().getUserInfo(), callback, schedulerTransformer);
    }


    public void hasModifyPassword(ObservableTransformer<T, T> schedulerTransformer,
                                 HttpCallback callback){
        subscribe(ApiManager.getService().hasModifyPassword(), callback, schedulerTransformer);
    }


    public void applyRealNameAck(HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().applyRealNameAck(paramsMap), callback, schedulerTransformer);
    }

    public void saveUserAddress(HashMap<String, Object> paramsMap,
                               ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback callback){
        subscribe(ApiManager.getService().saveUserAddress(paramsMap), callback, schedulerTransformer);
    }

    /**
     * The body map is the only input, and its values must be strings.
     */
    public void modifyNickName(HashMap<String, String> bodyMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().modifyNickName(bodyMap), callback, schedulerTransformer);
    }

    /**
     * modifyAvatar, like modifyNickName, restricts its body map to String values, so any value
     * must be converted to a string before it is put in.
     */
    public void modifyAvatar(HashMap<String, String> bodyMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().modifyAvatar(bodyMap), callback, schedulerTransformer);
    }

    /**
     * paramsMap maps each name to a RequestBody value, and paramsFile is a separate argument. Both reach
     * the service in that order.
     */
    public void uploadFile(Map<String, RequestBody> paramsMap,
                                MultipartBody.Part paramsFile,
                                ObservableTransformer<T, T> schedulerTransformer,
                                HttpCallback callback){
        // The part map is declared as Map rather than HashMap, so any Map implementation is
        // accepted. Its values are okhttp RequestBody objects that the caller must build, and the
        // file travels as a separate MultipartBody.Part argument.
        subscribe(ApiManager.getService().uploadFile(paramsMap, paramsFile), callback, schedulerTransformer);
    }
}
