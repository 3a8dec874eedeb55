/*
 * Runs batch store operations (recycle, restore, delete) and paged store queries through one
 * ShopRequests instance, reporting to a ShopView. The three batch methods share one pattern:
 * errors go to showError, each result goes to its own view callback, and completion does nothing.
 * Only loadShopList shows a loading indicator. It reports errors as a toast and hides the
 * indicator on both completion and error.
 */
package app.presenter3

import app.net.request3.ShopRequests
import app.user.mvp.view.ShopView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.ShopListResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class ShopPresenter2 : BasePresenter<ShopView>() {
    companion object {
        @JvmStatic
        private operator fun ShopPresenter2.invoke(): ShopView? {
            return view
        }
    }

    /**
     * Nullable but set at construction. Each method sends its request only while api is non-null.
     */
    private var api: ShopRequests<Any>? = ShopRequests<Any>()

    fun recycleStores(map: HashMap<String, Any>) {
        api?.run {
            // The response is star-projected, so onRecycled gets the response whatever its payload
            // type, without the payload being read here.
            recycleStore(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<*>>() {
                override fun onError(e: ApiException?) {
                    invoke()?.showError(e?.msg)
                }

                override fun onNext(response: PlzResp<*>?) {
                    invoke()?.onRecycled(response)
                }

                override fun onComplete() {}

            })
        }
    }

    fun restoreStores(map: HashMap<String, Any>) {
        api?.run {
            batchRestoreStore(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<*>>() {
                override fun onError(e: ApiException?) {
                    invoke()?.showError(e?.msg)
                }

                override fun onNext(response: PlzResp<*>?) {
                    invoke()?.onRestored(response)
                }

                override fun onComplete() {}

            })
        }
    }

    fun deleteStores(map: HashMap<String, Any>) {
        api?.run {
            deleteStore(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<*>>() {
                override fun onError(e: ApiException?) {
                    invoke()?.showError(e?.msg)
                }

                override fun onNext(response: PlzResp<*>?) {
                    invoke()?.onDeleted(response)
                }

                override fun onComplete() {}

            })
        }
    }

    /**
     * queryMap and map go to queryStorePage separately, and neither is read or changed here.
     */
    fun loadShopList(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // Shown before the api null check, and hidden only from the callback below.
        this.view?.showLoading(true)
        api?.run {
            queryStorePage(queryMap, map, view?.bindLifecycle(), object : HttpCallback<PlzResp<ShopListResp>>() {
                // Hiding the indicator here as well as in onComplete clears it whichever way the
                // request ends.
                override fun onError(e: ApiException) {
                    invoke()?.showToast(e.msg)
                    invoke()?.hideLoading()
                }

                override fun onNext(response: PlzResp<ShopListResp>?) {
                    invoke()?.onShopList(response)
                }

                override fun onComplete() {
                    invoke()?.hideLoading()
                }

            })


        }
    }
}
