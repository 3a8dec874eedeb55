package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Real-name certification plus multipart upload. Both calls share the class-level T and its transformer type.
 */
public class PayApiRequest<T> extends RxHelper {

    public void applyRealNameAck(HashMap<String, Object> map,
                               ObservableTransformer<T, T> trans,
                               HttpCallback callback) {
        subscribe2(ApiManager.getService().applyRealNameAck(map), callback, trans);
    }

    /**
     * Sends the params map and exactly one file part to uploadFile. Sending more files needs
     * another part argument.
     */
    public void uploadFile(Map<String, RequestBody> params,
                                      MultipartBody.Part part,
                                      ObservableTransformer<T, T> trans,
                                      HttpCallback callback) {
        subscribe2(ApiManager.getService().uploadFile(params, part), callback, trans);
    }
}
