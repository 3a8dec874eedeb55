/*
 * Drives uploads for an UploadTextCallback view. loadUploadUrls requests a batch of save URLs, and
 * uploadFile sends a multipart file with text parts; both go through one FormRequest. Neither
 * request shows a loading indicator, so every onComplete is empty and errors only forward the
 * message to onError.
 */
package app.presenter2

import app.net.request2.FormRequest
import app.promotion.view.UploadTextCallback
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap

class UploadPresenter2 : BasePresenter<UploadTextCallback>() {

    /**
     * Shared by both methods; each call creates its own callback object, so results from
     * concurrent requests are routed independently.
     */
    private val model = FormRequest<Any>()

    fun loadUploadUrls(map: HashMap<String, Any>) {
        // The map is sent unchanged, and the resulting PlzListResp of UploadUrl is passed directly
        // to onUploadUrlsLoaded.
        model.requestSaveUrlBatch(map, view?.bindLifecycle(), object : HttpCallback<PlzListResp<UploadUrl>>() {
            override fun onError(e: ApiException?) {
                view?.onError(e?.msg)
            }

            override fun onNext(resp: PlzListResp<UploadUrl>) {
                view?.onUploadUrlsLoaded(resp)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * The text parts in map and the file part are passed together to uploadFile. The
     * PlzResp<String> result goes to onTextLoaded.
     */
    fun uploadFile(map: Map<String, RequestBody>, file: MultipartBody.Part) {
        model.uploadFile(map, file, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException?) {
                view?.onError(e?.msg)
            }

            override fun onNext(resp: PlzResp<String>) {
                view?.onTextLoaded(resp)
            }

            override fun onComplete() {

            }
        })
    }

}
