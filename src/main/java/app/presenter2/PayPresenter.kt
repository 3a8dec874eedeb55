/*
 * Requests payment signatures and a paged list of promotion goods through one MixedApiRequest and
 * hands the results to the attached PaySignGoodsCallback. Errors go to the view's onError rather
 * than a toast, which leaves the display to the view. Signature requests show a spinner that is
 * hidden from both onError and onComplete. The goods load shows none.
 */
package app.presenter2

import app.net.request2.MixedApiRequest
import app.promotion.view.PaySignGoodsCallback
import com.gardavia.module_base.bean.v2.PaySignV2
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PromoGoods
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class PayPresenter : BasePresenter<PaySignGoodsCallback>() {

    private val model = MixedApiRequest<Any>()

    fun requestPaySign(map: HashMap<String, Any>) {
        view?.showLoading(true)
        // requestPaySign and requestPaySignAgain make the same requestWithMap call with the same
        // response type. Only the view method that receives the result differs, so the caller's
        // map alone decides what is requested.
        model.requestWithMap(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<PaySignV2>>() {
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

    fun loadPromoGoods(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // The response wraps a PlzPageResp page. Nothing here tracks paging, so which page returns
        // depends only on the maps the caller supplies.
        model.requestWithTwoMaps(queryMap, map, view?.bindLifecycle(), object : HttpCallback<PlzResp<PlzPageResp<PromoGoods>>>() {
            override fun onError(e: ApiException?) {
                view?.onError(e?.msg)
            }

            override fun onNext(resp: PlzResp<PlzPageResp<PromoGoods>>?) {
                view?.onGoodsPageLoaded(resp)
            }

            override fun onComplete() {

            }

        })
    }

    fun requestPaySignAgain(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.requestWithMap(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<PaySignV2>>() {
            override fun onError(e: ApiException?) {
                view?.onError(e?.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<PaySignV2>?) {
                // The result is routed to onPaySignAltLoaded, which lets the view handle the
                // repeat request apart from the first one.
                view?.onPaySignAltLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }

        })
    }
}
