/*
 * Sends batch restore, recycle and delete requests and a paged business-list query through
 * UserOrderRequests, routing each result to its own CooperationView callback. Every failure goes
 * to showError with the exception message. Only the page query shows and hides the loading
 * indicator; the three batch calls leave their onComplete empty.
 */
package app.presenter3

import app.net.request3.UserOrderRequests
import app.user.mvp.view.CooperationView
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class CoopPresenter : BasePresenter<CooperationView>() {
    private val model = UserOrderRequests<Any>()

    fun restoreBusinesses(map: HashMap<String, Any>) {
        // PlzResp<*> ignores the body type, so the view gets only the wrapper. Each call reports
        // through its own callback (onRestored, onRecycled, onDeleted) so the view can tell which
        // one finished.
        model.batchRestoreBusiness(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<*>>() {
            override fun onNext(t: PlzResp<*>?) {
                view?.onRestored(t)
            }

            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Follows the same shape as restoreBusinesses: no loading, the result goes to onRecycled and
     * the message goes to showError.
     */
    fun recycleBusinesses(map: HashMap<String, Any>) {
        model.recycleBusiness(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<*>>() {
            override fun onNext(t: PlzResp<*>?) {
                view?.onRecycled(t)
            }

            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * The map is passed to deleteBusiness as given; this presenter adds no fields of its own.
     */
    fun deleteBusinesses(queryMap: HashMap<String, Any>) {
        model.deleteBusiness(queryMap, view?.bindLifecycle(), object : HttpCallback<PlzResp<*>>() {
            override fun onNext(t: PlzResp<*>?) {
                view?.onDeleted(t)
            }

            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * queryMap and map travel separately to queryBusinessList, so the caller decides which keys go
     * in each. The whole page wrapper, not just its rows, is handed to onCoopPage.
     */
    fun loadCoopPage(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.queryBusinessList(queryMap, map, view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<CoopInfoV2>>>() {
                override fun onNext(t: PlzResp<PlzPageResp<CoopInfoV2>>?) {
                    view?.onCoopPage(t)
                }

                override fun onError(e: ApiException) {
                    view?.showError(e.msg)
                    view?.hideLoading()
                }

                // hideLoading is called here and in onError, so the indicator shown at the start
                // is cleared whichever way the call ends.
                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }
}
