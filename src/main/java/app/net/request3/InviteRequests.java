package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * loadInviteCode takes a header map restricted to String values, while bindInviter takes an
 * Object-valued body map.
 */
public class InviteRequests<T> extends RxHelper {

    public void loadInviteCode(HashMap<String, String> requestHeadMap,
                               ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback callback){
        subscribe(ApiManager.getService().getVerifyCode(requestHeadMap), callback, schedulerTransformer);
    }

    /**
     * bindInviter sends only a body map, passed on without change.
     */
    public void bindInviter(HashMap<String, Object> paramsMap,
                            ObservableTransformer<T, T> schedulerTransformer,
                            HttpCallback callback){
        subscribe(ApiManager.getService().changeMobile(paramsMap), callback, schedulerTransformer);
    }
}
