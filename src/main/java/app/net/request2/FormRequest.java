/*
 * Offers three requests. Each fetches the service from ApiManager, builds the matching call and
 * passes it to the inherited subscribe2 with the callback first and the transformer second. T only
 * types the transformer, so the caller decides what the stream is declared to carry.
 */
package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FormRequest<T> extends RxHelper {
    public void requestSaveUrlBatch(HashMap<String, Object> params, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        // The params map is forwarded to requestSaveUrlBatch without checks, so empty or null maps
        // are passed on as given.
        subscribe2(ApiManager.getService().requestSaveUrlBatch(params), callback, transformer);
    }

    public void uploadFile(Map<String, RequestBody> parts, MultipartBody.Part body, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        // The parts map and the single MultipartBody.Part are forwarded together to uploadFile, in
        // that order, without inspection.
        subscribe2(ApiManager.getService().uploadFile(parts, body), callback, transformer);
    }

    public void insertUserVideoAuth(HashMap<String, Object> body, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        // The body map goes to insertUserVideoAuth as the only argument of the call.
        subscribe2(ApiManager.getService().insertUserVideoAuth(body), callback, transformer);
    }
}
