/*
 * Loads cooperation detail and promotion status for a CoopPromoCallback view through an
 * ApiRequest, passing the view's lifecycle binding to each request. Failures here are surfaced as
 * toasts with the exception message rather than through an error callback.
 */
package app.presenter2

import app.net.request2.ApiRequest
import app.promotion.view.CoopPromoCallback
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class CoopPromoPresenter : BasePresenter<CoopPromoCallback>() {

    private val model = ApiRequest<Any>()

    fun loadCoopInfo(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        // Shows loading first and hides it on both error and completion. This onError takes a
        // non-null exception, so e.msg is read directly.
        model.getBusinessDetail(queryMap,map, view?.bindLifecycle(), object : HttpCallback<PlzResp<CoopInfoV2>>() {
            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<CoopInfoV2>) {
                view?.onCoopInfoLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    fun loadPromoStatus(queryMap: HashMap<String, Any>) {
        // Status is fetched without a loading indicator; a null exception yields a toast with a
        // null message.
        model.requestWithMap(queryMap, view?.bindLifecycle(), object : HttpCallback<PlzResp<NewPromoStatus>>() {
            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
            }

            override fun onNext(resp: PlzResp<NewPromoStatus>) {
                view?.onPromoStatusLoaded(resp)
            }

            override fun onComplete() {

            }
        })
    }

}
