/*
 * Runs batch store operations and paged store listing for a BatchShopView through a single
 * OrderRequests model. The batch operations are recycle, restore and delete. Each method passes
 * its map and the view's lifecycle binding with an HttpCallback. That callback's onNext hands the
 * response to a matching view method, and its onError calls showError with the exception message.
 * The three batch methods change no loading state, so their onComplete bodies are empty.
 */
package app.presenter3

import app.net.request3.OrderRequests
import app.user.mvp.view.BatchShopView
import com.gardavia.module_base.bean.v2.BatchResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.ShopListResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class ShopPresenter : BasePresenter<BatchShopView>(){

    private val model = OrderRequests<Any>()

    /**
     * The response is typed as BatchResp, unlike restoreStores and deleteStores, which leave the
     * payload type open. It is passed, possibly null, to onBatchResult.
     */
    fun recycleStores(map:HashMap<String,Any>){
        model.recycleStore(map, (view?.bindLifecycle()), object : HttpCallback<PlzResp<BatchResp>>() {
            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }

            override fun onNext(resp: PlzResp<BatchResp>?) {
                view?.onBatchResult(resp)
            }

            override fun onComplete() {

            }
        })
    }

    fun restoreStores(map: HashMap<String, Any>) {
        // The payload type is star-projected and never read here; the view receives the whole
        // response through onRestored.
        model.batchRestoreStore(map, (view?.bindLifecycle()), object : HttpCallback<PlzResp<*>>() {
            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }

            override fun onNext(resp: PlzResp<*>?) {
                view?.onRestored(resp)
            }

            override fun onComplete() {

            }
        })
    }

    fun deleteStores(map: HashMap<String, Any>) {
        // Same shape as restoreStores, but calls deleteStore and reports through
        // onDeleted.
        model.deleteStore(map, (view?.bindLifecycle()), object : HttpCallback<PlzResp<*>>() {
            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }

            override fun onNext(resp: PlzResp<*>?) {
                view?.onDeleted(resp)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * params and map go to queryStorePage as separate arguments. This is the only request in the
     * class that shows a loading indicator.
     */
    fun requestShopList(params: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.queryStorePage(params, map, (view?.bindLifecycle()), object :HttpCallback<PlzResp<ShopListResp>>(){
            override fun onError(e: ApiException) {
                view?.showError(e.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<ShopListResp>?) {
                // A null response is dropped here, so onShopList receives only a non-null PlzResp.
                // Clearing the loading indicator is left to onComplete.
                resp?.let {
                    view?.onShopList(it)
                }
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }
}
