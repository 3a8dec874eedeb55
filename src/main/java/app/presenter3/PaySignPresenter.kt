/*
 * Sends payment-sign requests for a PaySignView through FeedbackRequests.submitFeedback. Both
 * methods make the same call with the same map and callback types. They differ only in which view
 * method receives the PaySignV2 result and in the order of the toast and hideLoading on error.
 */
package app.presenter3

import app.net.request3.FeedbackRequests
import app.user.mvp.view.PaySignView
import com.gardavia.module_base.bean.v2.PaySignV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class PaySignPresenter : BasePresenter<PaySignView>() {

    private val model = FeedbackRequests<Any>()


    /**
     * Results go to onPaySign2, and on error the indicator is hidden before the toast is shown.
     */
    fun loadPaySign(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.submitFeedback(
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PaySignV2>>() {
                override fun onError(e: ApiException?) {
                    view?.hideLoading()
                    view?.showToast(e?.msg)
                }

                override fun onNext(t: PlzResp<PaySignV2>) {
                    view?.onPaySign2(t)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }

    /**
     * Same request as loadPaySign, but results go to onPaySign and the toast is shown before
     * hideLoading.
     */
    fun createPayOrder(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.submitFeedback(
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PaySignV2>>() {
                override fun onError(e: ApiException?) {
                    view?.showToast(e?.msg)
                    view?.hideLoading()
                }

                override fun onNext(t: PlzResp<PaySignV2>) {
                    view?.onPaySign(t)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }

}
