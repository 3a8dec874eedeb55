/*
 * Fetches promotion status once per call and forwards the response, or the error message, to the
 * attached view.
 */
package app.presenter2

import app.net.request2.CompositeRequest
import app.promotion.view.PromoStatusCallback
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class PromoStatusPresenter : BasePresenter<PromoStatusCallback>() {

    private val model = CompositeRequest<Any>()

    fun loadPromoStatus(queryMap: HashMap<String, Any>) {
        // No loading indicator is shown or hidden around this request, so onComplete has nothing
        // to do and is left empty.
        model.requestWithMap(
            queryMap,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<NewPromoStatus>>() {
                // A null exception is passed on as a null message.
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
