/*
 * Fetches a batch of save URLs for an UploadDetailCallback view through a FormRequest and hands
 * the list response to the view.
 */
package app.presenter2

import app.net.request2.FormRequest
import app.promotion.view.UploadDetailCallback
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class UploadUrlListPresenter : BasePresenter<UploadDetailCallback>() {

    /**
     * Created per presenter, so each instance issues its requests through its own FormRequest.
     */
    private val model = FormRequest<Any>()

    /**
     * Same shape as UploadUrlPresenter.loadUploadUrls but sent through
     * FormRequest.requestSaveUrlBatch. No loading indicator is shown, so onComplete stays empty.
     */
    fun loadUploadUrls(map: HashMap<String, Any>) {
        // A null exception reaches onError as a null message, and the lifecycle binding is null
        // when no view is attached.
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
