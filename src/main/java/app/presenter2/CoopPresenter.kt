/*
 * Fetches three kinds of data through one shared request object and passes each response to the
 * attached view through a matching callback method. Each load method builds an anonymous
 * HttpCallback: onNext forwards the wrapped response, and failures go to the view's error or toast
 * method. The coop-info and privacy-number loads show a loading indicator first and clear it in
 * both onError and onComplete, so it is dismissed whichever way the request ends. The promo-status
 * load shows no indicator.
 */
package app.presenter2

import app.net.request2.UserApiRequest
import app.promotion.view.PromoPrivacyCallback
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class CoopPresenter : BasePresenter<PromoPrivacyCallback>() {

    /**
     * Created once with the presenter and reused by every load method, so all three requests go
     * through the same instance.
     */
    private val model = UserApiRequest<Any>()

    fun loadCoopInfo(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.getBusinessDetail(
            queryMap,
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<CoopInfoV2>>() {
                override fun onError(e: ApiException) {
                    view?.onError(e.msg)
                    view?.hideLoading()
                }

                override fun onNext(resp: PlzResp<CoopInfoV2>) {
                    view?.onCoopInfoLoaded(resp)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            },
        )
    }

    /**
     * Unlike loadCoopInfo, a failure here is shown as a toast rather than passed to the view's
     * onError.
     */
    fun loadPrivacyNumber(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.getPrivacyNumber(
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PrivacyNumberInfo>>() {
                override fun onError(e: ApiException) {
                    view?.showToast(e.msg)
                    view?.hideLoading()
                }

                override fun onNext(resp: PlzResp<PrivacyNumberInfo>) {
                    view?.onPrivacyNumberLoaded(resp)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            },
        )
    }

    fun loadPromoStatus(queryMap: HashMap<String, Any>) {
        model.requestWithMapAlt(
            queryMap,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<NewPromoStatus>>() {
                // The exception may be null here, and then the view gets a null message.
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
