/*
 * Sends two requests through a ReadLoader for an UploadView: one batch request for upload URLs and
 * one complaint save. Neither shows a loading indicator, and both report failures through
 * showError with a possibly null msg.
 */
package app.presenter

import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import app.callback.UploadView
import app.net.request.ReadLoader
import java.util.HashMap

class UploadPresenter : BasePresenter<UploadView>() {

    private val model: ReadLoader<Any> = ReadLoader<Any>()

    /**
     * Makes one batch request; the resulting list of UploadUrl entries goes to onUploadUrlsLoaded
     * as a whole.
     */
    fun uploadImages(map: HashMap<String, Any>) {
        model.requestSaveUrlBatch(map, mView?.bindLifecycle(), object : HttpCallback<PlzListResp<UploadUrl>>() {

            override fun onNext(resp: PlzListResp<UploadUrl>?) {
                mView?.onUploadUrlsLoaded(resp)
            }

            override fun onError(e: ApiException?) {
                mView?.showError(e?.msg)
            }

            override fun onComplete() {}
        })
    }

    fun saveComplaint(map: HashMap<String, Any>?) {
        // map may be null and is handed to model.saveComplaint as given.
        model.saveComplaint(map, mView?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {

            // The response is passed to onStringResult as received.
            override fun onNext(resp: PlzResp<String>?) {
                mView?.onStringResult(resp)
            }

            override fun onError(e: ApiException?) {
                mView?.showError(e?.msg)
            }

            override fun onComplete() {}
        })
    }

}
