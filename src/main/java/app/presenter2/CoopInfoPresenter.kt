/*
 * Presents cooperation and store (SOM) details to a SomCoopCallback view. Each method sends a
 * request through one shared CompositeRequest and routes the result to a view callback. Requests
 * to the same endpoint differ only in which view method receives the response. Every call goes
 * through the nullable view, so with no view attached the UI calls are skipped and the lifecycle
 * argument passed to the request is null.
 */
package app.presenter2

import app.net.request2.CompositeRequest
import app.promotion.view.SomCoopCallback
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.SOMInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class CoopInfoPresenter : BasePresenter<SomCoopCallback>() {

    /**
     * Single request object shared by all methods of this presenter; it is created with the
     * presenter and never reassigned.
     */
    private val model = CompositeRequest<Any>()

    /**
     * Shows loading, then fetches business detail with the query and body maps and delivers the
     * response to onCoopInfoAltLoaded. Loading is hidden in both onError and onComplete, so the
     * indicator is cleared whichever terminal callback the request ends with.
     */
    fun loadCoopInfo(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.getBusinessDetail(queryMap, map, view?.bindLifecycle(), object : HttpCallback<PlzResp<CoopInfoV2>>() {
            override fun onError(e: ApiException?) {
                // The exception is nullable here, so a null error reaches the view as a null
                // message.
                view?.onError(e?.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<CoopInfoV2>) {
                view?.onCoopInfoAltLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    /**
     * Same request as loadCoopInfo; only the receiving view method differs, here onCoopInfoLoaded.
     */
    fun loadCoopInfoPage(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.getBusinessDetail(queryMap, map, view?.bindLifecycle(), object : HttpCallback<PlzResp<CoopInfoV2>>() {
            override fun onError(e: ApiException?) {
                view?.onError(e?.msg)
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

    /**
     * 加载SOM信息
     */
    fun loadSomInfo(identity: String) {
        // loadSomInfo, loadSomDetail and loadSomSummary all call getStoreDetail with the same
        // identity. They differ only in sending the result to onSomInfoLoaded,
        // onSomInfoThirdLoaded or onSomInfoAltLoaded respectively.
        view?.showLoading(true)
        model.getStoreDetail(identity, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<SOMInfo>>() {
                    override fun onError(e: ApiException) {
                        view?.onError(e.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(resp: PlzResp<SOMInfo>) {
                        view?.onSomInfoLoaded(resp)
                    }

                    override fun onComplete() {
                        view?.hideLoading()

                    }
                })
    }

    fun loadSomDetail(identity: String) {
        view?.showLoading(true)
        model.getStoreDetail(identity, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<SOMInfo>>() {
                    override fun onError(e: ApiException) {
                        view?.onError(e.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(resp: PlzResp<SOMInfo>) {
                        view?.onSomInfoThirdLoaded(resp)
                    }

                    override fun onComplete() {
                        view?.hideLoading()

                    }
                })
    }

    /**
     * No loading indicator is shown for this status request, so neither onError nor the empty
     * onComplete needs to hide one.
     */
    fun loadPromoStatus(queryMap: HashMap<String, Any>) {
        model.requestWithMap(queryMap, view?.bindLifecycle(), object : HttpCallback<PlzResp<NewPromoStatus>>() {
            override fun onError(e1: ApiException?) {
                view?.onError(e1?.msg)
            }

            override fun onNext(resp: PlzResp<NewPromoStatus>) {
                view?.onPromoStatusLoaded(resp)
            }

            override fun onComplete() {

            }
        })
    }

    fun loadSomSummary(identity: String) {
        view?.showLoading(true)
        model.getStoreDetail(identity, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<SOMInfo>>() {
                    override fun onError(e: ApiException) {
                        view?.onError(e.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(resp: PlzResp<SOMInfo>) {
                        view?.onSomInfoAltLoaded(resp)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }
                })
    }

}
