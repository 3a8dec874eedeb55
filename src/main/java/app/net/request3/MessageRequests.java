package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class MessageRequests<T> extends RxHelper {

    /**
     * loadMessages sends a body map only.
     */
    public void loadMessages(HashMap<String, Object> paramsMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().getPrivacyNumber(paramsMap), callback, schedulerTransformer);
    }

    /**
     * markMessagesRead also sends a header map, placed first. Both maps share a type, so the
     * compiler does not check their order.
     */
    public void markMessagesRead(HashMap<String, Object> requestHeadMap,
                                 HashMap<String, Object> paramsMap,
                                 ObservableTransformer<T, T> schedulerTransformer,
                                 HttpCallback callback){
        subscribe(ApiManager.getService().queryEnrollPage(requestHeadMap, paramsMap), callback, schedulerTransformer);
    }
}
