/*
 * Fetches release statistics for a ReleaseView through SearchRequests.countAllStatistics and hands
 * the ReleaseCount result to onReleaseCount.
 */
package app.presenter3

import app.net.request3.SearchRequests
import app.user.mvp.view.ReleaseView
import com.gardavia.module_base.bean.user.ReleaseCount
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class ReleaseCountPresenter : BasePresenter<ReleaseView>() {

    private val model = SearchRequests<Any>()


    fun loadReleaseCount(
        map: HashMap<String, Any>
    ) {
        // With no attached view, the method returns without showing loading or sending a request.
        // Past this check, the view?. calls still cover a view that detaches before the answer
        // arrives.
        if (isViewAttached) {
            view?.showLoading(true)
            model.countAllStatistics(
                map,
                view?.bindLifecycle(),
                object : HttpCallback<PlzResp<ReleaseCount>>() {
                    // hideLoading is called here as well as in onComplete, so the indicator is
                    // cleared on failure.
                    override fun onError(e: ApiException) {
                        view?.showToast(e.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(t: PlzResp<ReleaseCount>) {
                        view?.onReleaseCount(t)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }
                })
        }

    }
}
