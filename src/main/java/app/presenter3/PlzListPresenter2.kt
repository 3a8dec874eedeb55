/*
 * Fetches pages of MPlzInfo for a MallView through RefundRequests. Its single request method
 * raises a loading indicator, binds the call to the view's lifecycle, and lowers the indicator
 * again from onError or onComplete.
 */
package app.presenter3

import app.net.request3.RefundRequests
import app.user.mvp.view.MallView
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class PlzListPresenter2 : BasePresenter<MallView>() {


    /**
     * A single RefundRequests instance, created with the presenter and reused for every page load.
     */
    private val model = RefundRequests<Any>()


    /**
     * Both maps are handed to queryUserComplaintPage unchanged, and each page of MPlzInfo reaches the view
     * through onMallPage.
     */
    fun loadPlzPage(
        queryMap: HashMap<String, Any>,
        map: HashMap<String, Any>
    ) {
        view?.showLoading(true)
        model.queryUserComplaintPage(
            queryMap,
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<MPlzInfo>>>() {
                override fun onError(e: ApiException?) {
                    // A null exception produces a null toast message, and hideLoading still runs
                    // after it.
                    view?.showToast(e?.msg)
                    view?.hideLoading()
                }

                override fun onNext(t: PlzResp<PlzPageResp<MPlzInfo>>) {
                    view?.onMallPage(t)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }

}
