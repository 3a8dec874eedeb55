/*
 * Submits text from FeedbackView to saveFeedback through UploadRequests, with loading shown for
 * the length of the request.
 */
package app.presenter3

import app.net.request3.UploadRequests
import app.user.mvp.view.FeedbackView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class TextSubmitPresenter : BasePresenter<FeedbackView>() {
    private var model = UploadRequests<Any>()

    /**
     * Loading is shown before saveFeedback and cleared on error or completion. The String response
     * goes to FeedbackView.onStringResult.
     */
    fun submitText(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.saveFeedback(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onNext(t: PlzResp<String>?) {
                view?.onStringResult(t)
            }

            // e is non-null in this override, so e.msg is read directly, and the message goes to
            // showError rather than a toast.
            override fun onError(e: ApiException) {
                view?.showError(e.msg)
                view?.hideLoading()
            }

            // Clearing loading here and in onError covers both ways the request can end.
            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }
}
