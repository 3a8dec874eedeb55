/*
 * Loads pages of mall adviser state and updates an adviser through ShopRequests, reporting back to
 * an AdviserView. Only the page load drives a loading indicator. It is shown before the request
 * and hidden both on completion and on error, so either ending clears it.
 */
package app.presenter3

import app.net.request3.ShopRequests
import app.user.mvp.view.AdviserView
import com.gardavia.module_base.bean.v2.MallAdviserState
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class AdviserPresenter : BasePresenter<AdviserView>() {
    companion object {
        @JvmStatic
        private operator fun AdviserPresenter.invoke(): AdviserView? {
            return view
        }
    }

    /**
     * Declared nullable and set at construction. If api were null, each api?.run block would be
     * skipped and no request sent.
     */
    private var api: ShopRequests<Any>? = ShopRequests<Any>()

    fun loadAdvisers(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // Shown before the null check on api. If the run block were skipped, no hideLoading call
        // would follow.
        this.view?.showLoading(true)
        api?.run {
            queryAdviserStorePage(queryMap, map, view?.bindLifecycle(), object : HttpCallback<PlzResp<PlzPageResp<MallAdviserState>>>() {

                override fun onComplete() {
                    invoke()?.hideLoading()
                }

                override fun onError(e: ApiException?) {
                    invoke()?.showToast(e?.msg)
                    invoke()?.hideLoading()
                }

                override fun onNext(response: PlzResp<PlzPageResp<MallAdviserState>>?) {
                    invoke()?.onAdviserPage(response)
                }
            })
        }
    }

    /**
     * Sends the map through openBizAdviser with no loading indicator. The string result goes to
     * the generic onStringResult callback.
     */
    fun updateAdviser(map: HashMap<String, Any>) {
        api?.run {
            openBizAdviser(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
                override fun onError(e: ApiException?) {
                    invoke()?.showToast(e?.msg)
                }

                override fun onNext(response: PlzResp<String>?) {
                    invoke()?.onStringResult(response)
                }

                override fun onComplete() {}

            })
        }
    }
}
