/*
 * Loads one page of handing results for a HandingView. The presenter shows a loading state, asks
 * AddressRequests for the page using the caller's query and body maps, and hands back either the
 * typed page response or the error message.
 */
package app.presenter3

import app.net.request3.AddressRequests
import app.user.mvp.view.HandingView
import com.gardavia.module_base.bean.v2.HandingResult
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class HandingListPresenter : BasePresenter<HandingView>() {
    private var repo: AddressRequests<Any>? = AddressRequests()

    fun loadHandingPage(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // Loading is shown before the request starts. Both onError and onComplete hide it, so the
        // failure path clears it too.
        view?.showLoading(true)
        // The view's bindLifecycle() result is passed with the request, and it is null when no
        // view is attached.
        repo?.queryUserMessagePage(queryMap, map, getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<HandingResult>>>() {
                override fun onError(e: ApiException?) {
                    view?.showError(e?.msg)
                    view?.hideLoading()
                }

                override fun onNext(resp: PlzResp<PlzPageResp<HandingResult>>) {
                    view?.onHandingPage(resp)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }
}
