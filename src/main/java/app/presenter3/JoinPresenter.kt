/*
 * Lets a JoinView manage agent join brands through PaymentRequests. It loads the brand list and
 * sends recycle, restore and delete requests, each built from a map supplied by the caller. Only
 * the list load shows a loading state, which both onError and onComplete hide. The three batch
 * actions report errors through showError and leave onComplete empty. Their responses are untyped
 * PlzResp<*>, so the view receives them without a known payload type.
 */
package app.presenter3

import app.net.request3.PaymentRequests
import app.user.mvp.view.JoinView
import com.gardavia.module_base.bean.v2.JoinListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class JoinPresenter : BasePresenter<JoinView>() {
    private var repo: PaymentRequests<Any>? = PaymentRequests()

    /**
     * Each of the three untyped requests reports to its own callback: onRecycled,
     * onRestored or onDeleted. That pairing is how the view tells the responses apart, so
     * keep it when moving calls.
     */
    fun recycleJoinBrands(map: HashMap<String, Any>) {
        // The view's bindLifecycle() result is passed with the request, and it is null when no
        // view is attached.
        repo?.recycleJoinBrand(map, getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<*>>() {
                override fun onError(e: ApiException?) {
                    view?.showError(e?.msg)
                }

                override fun onNext(resp: PlzResp<*>) {
                    view?.onRecycled(resp)
                }

                override fun onComplete() {
                }
            })
    }

    fun restoreJoinBrands(map: HashMap<String, Any>) {
        repo?.batchRestoreJoinBrand(map, getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<*>>() {
                override fun onError(e: ApiException?) {
                    view?.showError(e?.msg)
                }

                override fun onNext(resp: PlzResp<*>) {
                    view?.onRestored(resp)
                }

                override fun onComplete() {
                }
            })
    }

    fun deleteJoinBrands(map: HashMap<String, Any>) {
        repo?.deleteJoinBrand(map, getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<*>>() {
                override fun onError(e: ApiException?) {
                    view?.showError(e?.msg)
                }

                override fun onNext(resp: PlzResp<*>) {
                    view?.onDeleted(resp)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Unlike the batch actions, this takes a separate query map alongside the body map. Both are
     * handed unchanged to queryAgentJoinBrands.
     */
    fun loadJoinList(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        repo?.queryAgentJoinBrands(queryMap, map, getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<JoinListResp>>() {
                override fun onError(e: ApiException) {
                    // Here e is declared non-null, so msg is read directly rather than through a
                    // safe call.
                    view?.showError(e.msg)
                    view?.hideLoading()
                }

                override fun onNext(resp: PlzResp<JoinListResp>) {
                    view?.onJoinList(resp)
                }

                override fun onComplete() {
                    // Clearing loading in onComplete as well as in onError means each outcome of
                    // the list request hides it.
                    view?.hideLoading()
                }
            })
    }
}
