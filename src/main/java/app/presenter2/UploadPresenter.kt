/*
 * Requests a batch of upload URLs for an UploadUrlCallback view and hands the list response to it
 * unchanged. No loading indicator is shown, so onComplete does nothing. Failures go to the view's
 * onError with the message, which is null when e is null.
 */
package app.presenter2

import app.net.request2.SingleObjectRequest
import app.promotion.view.UploadUrlCallback
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class UploadPresenter : BasePresenter<UploadUrlCallback>() {

    private val model = SingleObjectRequest<Any>()

    fun loadUploadUrls(map: HashMap<String, Any>) {
        model.requestSaveUrlBatch(map,getView()?.bindLifecycle(), object : HttpCallback<PlzListResp<UploadUrl>>() {
            override fun onError(e: ApiException?) {
                getView()?.onError(e?.msg)
            }

            override fun onNext(resp: PlzListResp<UploadUrl>) {
                getView()?.onUploadUrlsLoaded(resp)
            }

            override fun onComplete() {
            }
        })
    }

}
