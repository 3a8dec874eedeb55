/*
 * Sends pay-sign, pay-result and user-info requests and reports the answers to a
 * PaySignUserCallback view. Each method gives the model the request map, the view's lifecycle
 * binding and an anonymous HttpCallback. In that callback, onNext passes the typed PlzResp to a
 * view method and onError passes the exception message to onError. Every view call goes through
 * view?., so with no view attached the request is still sent, with a null lifecycle argument, but
 * nothing is reported.
 */
package app.presenter2

import app.net.request2.ItemApiRequest
import app.promotion.view.PaySignUserCallback
import com.gardavia.module_base.bean.v2.PaySignV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class PayPresenter2 : BasePresenter<PaySignUserCallback>() {

    /**
     * Shared by all four methods. Each call names its own response type in the HttpCallback it
     * passes.
     */
    private val model: ItemApiRequest<Any> = ItemApiRequest()

    fun requestPaySign(map: HashMap<String, Any>) {
        view?.showLoading(true)
        // Loading is hidden in both onError and onComplete, so the indicator is cleared whichever
        // way the request ends.
        model.requestWithMapAlt(map, (view?.bindLifecycle()), object : HttpCallback<PlzResp<PaySignV2>>() {

            override fun onError(e: ApiException?) {
                view?.onError(e?.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<PaySignV2>?) {
                view?.onPaySignAltLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    fun requestPayResult(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.requestWithMap(map, (view?.bindLifecycle()), object : HttpCallback<PlzResp<String>>() {

            override fun onError(e: ApiException?) {
                view?.onError(e?.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<String>?) {
                view?.onTextLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    fun loadUserInfo() {
        // Shows no loading indicator, so onComplete has nothing to clear. A failure only reaches
        // the view through onError.
        model.requestDefault((view?.bindLifecycle()), object : HttpCallback<PlzResp<UserInfo>>() {

            override fun onError(e: ApiException?) {
                view?.onError(e?.msg)
            }

            override fun onNext(resp: PlzResp<UserInfo>?) {
                view?.onUserInfoLoaded(resp)
            }

            override fun onComplete() {

            }
        })
    }

    fun requestPaySignAndNotify(map: HashMap<String, Any>) {
        view?.showLoading(true)
        // This is the same model method and response type as requestPaySign. Only the view method
        // differs, onPaySignLoaded instead of onPaySignAltLoaded, so callers choose the handler by
        // choosing the method.
        model.requestWithMapAlt(map, (view?.bindLifecycle()), object : HttpCallback<PlzResp<PaySignV2>>() {

            override fun onError(e: ApiException?) {
                view?.onError(e?.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<PaySignV2>?) {
                view?.onPaySignLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }
}
