/*
 * Drives a MallPageView from CartRequests. One call loads a page of footprint entries inside a
 * loading state, and the other clears all footprints and reports the string response. Errors from
 * either call reach the user as a toast with the exception message, and each response goes to its
 * own view callback.
 */
package app.presenter3

import app.net.request3.CartRequests
import app.user.mvp.view.MallPageView
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class InfoPresenter : BasePresenter<MallPageView>() {
    private var repo: CartRequests<Any>? = CartRequests()

    fun clearFootprints(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // No loading state is shown for this request, so onComplete has nothing to hide.
        repo?.removeAllFootprints(queryMap, map, getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<String>>() {
                override fun onError(e: ApiException?) {
                    view?.showToast(e?.msg)
                }

                override fun onNext(resp: PlzResp<String>) {
                    view?.onStringResult(resp)
                }

                override fun onComplete() {
                }
            })
    }

    fun loadInfoPage(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // Both onError and onComplete hide the loading state opened here.
        view?.showLoading(true)
        repo?.queryUserFootprintPage(queryMap, map, getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<MPlzInfo>>>() {
                override fun onError(e: ApiException?) {
                    view?.showToast(e?.msg)
                    view?.hideLoading()
                }

                override fun onNext(resp: PlzResp<PlzPageResp<MPlzInfo>>) {
                    // The whole typed page response is forwarded unchanged, and the view reads the
                    // entries from it.
                    view?.onMallPage(resp)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }
}
