/*
 * Requests a batch of save URLs for an UploadListCallback view through a SingleMapRequest and
 * passes the list response to onUploadUrlsLoaded.
 */
package app.presenter2

import app.net.request2.SingleMapRequest
import app.promotion.view.UploadListCallback
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class UploadUrlPresenter : BasePresenter<UploadListCallback>() {

    private val model = SingleMapRequest<Any>()

    fun loadUploadUrls(map: HashMap<String, Any>) {
        // No loading indicator is shown, so onComplete is empty and onError only forwards the
        // message, which is null if the exception is null.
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

}
