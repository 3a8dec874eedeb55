/*
 * Wraps two requests on one payment request object, and each returns a string response to the
 * view. loadText sends a form map, and uploadFile sends multipart text parts plus a file. Only
 * loadText shows a loading indicator, which it clears on error or completion.
 */
package app.presenter2

import app.net.request2.PayApiRequest
import app.promotion.view.TextResultCallback
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody

class TextPresenter : BasePresenter<TextResultCallback>() {

    private val model = PayApiRequest<Any>()

    fun loadText(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.applyRealNameAck(
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<String>>() {
                override fun onError(e: ApiException?) {
                    view?.onError(e?.msg)
                    view?.hideLoading()
                }

                override fun onNext(resp: PlzResp<String>) {
                    view?.onTextLoaded(resp)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            },
        )
    }

    /**
     * The map supplies the multipart text parts alongside the single file part. The result goes to
     * onTextAltLoaded, which keeps it separate from loadText's onTextLoaded result.
     */
    fun uploadFile(map: Map<String, RequestBody>, file: MultipartBody.Part) {
        model.uploadFile(
            map,
            file,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<String>>() {
                // Only the error is reported here; no indicator was shown for this request, so
                // none is hidden.
                override fun onError(e: ApiException?) {
                    view?.onError(e?.msg)
                }

                override fun onNext(resp: PlzResp<String>) {
                    view?.onTextAltLoaded(resp)
                }

                override fun onComplete() {
                }
            },
        )
    }
}
