/*
 * Searches a paged list through FavoriteRequests and hands each page of MPlzListInfo to the
 * RentSeekView. A loading indicator is shown before the request and hidden on both completion and
 * error.
 */
package app.presenter3

import app.net.request3.FavoriteRequests
import app.user.mvp.view.RentSeekView
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class PlzListPresenter : BasePresenter<RentSeekView>() {
    companion object {
        @JvmStatic
        private operator fun PlzListPresenter.invoke(): RentSeekView? {
            return view
        }
    }

    private val api = FavoriteRequests<Any>()

    fun loadPlzList(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // The query map and the body map go to searchArticles unchanged, in that order.
        this.view?.showLoading(true)
        api.searchArticles(
            queryMap,
            map,
            this.view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<MPlzListInfo>>>() {
                override fun onComplete() {
                    invoke()?.hideLoading()
                }

                override fun onError(e: ApiException) {
                    // Errors here go to showError, not a toast, and hideLoading follows so the
                    // indicator does not stay up after a failure.
                    invoke()?.showError(e.msg)
                    invoke()?.hideLoading()

                }

                override fun onNext(response: PlzResp<PlzPageResp<MPlzListInfo>>?) {
                    invoke()?.onRentSeekPage(response)
                }
            })
    }
}
