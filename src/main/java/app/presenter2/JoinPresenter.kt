/*
 * Requests join details and promotion status through one request object and passes each response
 * to the attached view. loadJoinInfo brackets its request with showLoading and hideLoading, and it
 * hides the indicator from both onError and onComplete. loadPromoStatus runs with no indicator and
 * an empty onComplete. Every view call is a safe call, so when no view is attached, results and
 * errors are dropped without an error.
 */
package app.presenter2

import app.net.request2.OrderApiRequest
import app.promotion.view.JoinPromoCallback
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.JoinInfoV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class JoinPresenter : BasePresenter<JoinPromoCallback>() {

    private val model = OrderApiRequest<Any>()

    fun loadJoinInfo(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.getJoinBrandDetail(
            queryMap,
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<JoinInfoV2>>() {
                override fun onError(e: ApiException) {
                    view?.onError(e.msg)
                    view?.hideLoading()
                }

                override fun onNext(resp: PlzResp<JoinInfoV2>) {
                    view?.onJoinInfoLoaded(resp)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            },
        )
    }

    fun loadPromoStatus(queryMap: HashMap<String, Any>) {
        model.requestWithMap(
            queryMap,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<NewPromoStatus>>() {
                // The exception may be null here, and then the view gets a null message instead of
                // text.
                override fun onError(e: ApiException?) {
                    view?.onError(e?.msg)
                }

                override fun onNext(resp: PlzResp<NewPromoStatus>) {
                    view?.onPromoStatusLoaded(resp)
                }

                override fun onComplete() {
                }
            },
        )
    }
}
