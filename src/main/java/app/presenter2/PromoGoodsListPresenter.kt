/*
 * Loads one page of promo goods by sending a query map and a second map together, then passes the
 * paged response to the view.
 */
package app.presenter2

import app.net.request2.PairApiRequest
import app.promotion.view.GoodsPageCallback
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PromoGoods
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class PromoGoodsListPresenter : BasePresenter<GoodsPageCallback>() {

    /**
     * One request instance per presenter, reused by every call to loadPromoGoods.
     */
    private val model = PairApiRequest<Any>()

    fun loadPromoGoods(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.requestWithTwoMaps(
            queryMap,
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<PromoGoods>>>() {
                // This path and onComplete both hide the loading indicator, so it is cleared
                // whichever way the request ends; a null exception gives the view a null message.
                override fun onError(e: ApiException?) {
                    view?.onError(e?.msg)
                    view?.hideLoading()
                }

                override fun onNext(resp: PlzResp<PlzPageResp<PromoGoods>>) {
                    view?.onGoodsPageLoaded(resp)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            },
        )
    }
}
