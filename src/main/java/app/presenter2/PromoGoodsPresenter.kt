/*
 * Loads one page of promo goods for a GoodsListCallback view. It uses the same request flow as
 * PromoGoodsListPresenter, with a loading indicator shown first and cleared on error or
 * completion.
 */
package app.presenter2

import app.net.request2.PairApiRequest
import app.promotion.view.GoodsListCallback
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PromoGoods
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class PromoGoodsPresenter : BasePresenter<GoodsListCallback>() {

    private val model = PairApiRequest<Any>()

    fun loadPromoGoods(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.requestWithTwoMaps(
            queryMap,
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<PromoGoods>>>() {
                // A null exception gives the view a null message, and the indicator is still
                // hidden on this path.
                override fun onError(e: ApiException?) {
                    view?.onError(e?.msg)
                    view?.hideLoading()
                }

                override fun onNext(resp: PlzResp<PlzPageResp<PromoGoods>>) {
                    // The whole paged response goes to the view unchanged; this presenter does not
                    // read any page fields.
                    view?.onGoodsPageLoaded(resp)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            },
        )
    }
}
