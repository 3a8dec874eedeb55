/*
 * Fetches rent-seek promotion details and the new-promo status for a RentSeekPromoCallback view,
 * passing each server response straight to the view. Each method gives one shared request object
 * its maps, the view's bindLifecycle() result and an HttpCallback. Results arrive in onNext and
 * failures in onError. Only loadRentSeek shows a loading indicator, so only it hides one.
 */
package app.presenter2

import app.net.request2.PairMapRequest
import app.promotion.view.RentSeekPromoCallback
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RentSeekInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class PromoPresenter : BasePresenter<RentSeekPromoCallback>() {

    private val model = PairMapRequest<Any>()

    /**
     * queryMap and map go to getRentSeekDetail unchanged as two separate arguments. The
     * hideLoading calls in onError and onComplete mean either ending of the request clears the
     * indicator.
     */
    fun loadRentSeek(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        model.getRentSeekDetail(queryMap, map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<RentSeekInfo>>() {
            override fun onError(e: ApiException) {
                getView()?.onError(e.msg)
                getView()?.hideLoading()
            }

            override fun onNext(resp: PlzResp<RentSeekInfo>) {
                getView()?.onRentSeekLoaded(resp)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }

    /**
     * Runs silently: no loading indicator is shown, so onComplete has nothing to undo, and an
     * error reaches only the view's onError.
     */
    fun loadNewPromoStatus(queryMap: HashMap<String, Any>) {
        model.requestWithMap(queryMap, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<NewPromoStatus>>() {
            override fun onError(e: ApiException?) {
                getView()?.onError(e?.msg)
            }

            override fun onNext(resp: PlzResp<NewPromoStatus>) {
                getView()?.onPromoStatusLoaded(resp)
            }

            override fun onComplete() {

            }
        })
    }

}
