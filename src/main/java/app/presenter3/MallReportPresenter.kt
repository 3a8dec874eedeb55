/*
 * Loads paged mall reports and privacy-number details for a ReportView through a MessageRequests
 * model. Both methods follow the same steps: raise the loading indicator, send the request bound
 * to bindLifecycle(), and pass the response to a view callback. On error they show a toast and
 * then call hideLoading, and onComplete also calls hideLoading.
 */
package app.presenter3

import app.net.request3.MessageRequests
import app.user.mvp.view.ReportView
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.v2.MallReport
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class MallReportPresenter : BasePresenter<ReportView>() {


    /**
     * Declared as a nullable var, so each request goes through model?. and is sent only while
     * model is non-null.
     */
    private var model: MessageRequests<Any>? = MessageRequests<Any>()


    /**
     * queryMap and map are passed to queryEnrollPage unchanged as two separate arguments, and the
     * page of MallReport arrives through onReportPage.
     */
    fun loadMallReports(
        queryMap: HashMap<String, Any>,
        map: HashMap<String, Any>
    ) {
        view?.showLoading(true)
        model?.queryEnrollPage(
            queryMap,
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<MallReport>>>() {
                override fun onError(e: ApiException?) {
                    view?.showToast(e?.msg)
                    view?.hideLoading()
                }

                override fun onNext(t: PlzResp<PlzPageResp<MallReport>>) {
                    view?.onReportPage(t)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }

    fun loadPrivacyNumber(
        map: HashMap<String, Any>
    ) {
        view?.showLoading(true)
        model?.getPrivacyNumber(map, view?.bindLifecycle(), object :
            HttpCallback<PlzResp<PrivacyNumberInfo>>() {
            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
                view?.hideLoading()
            }

            override fun onNext(t: PlzResp<PrivacyNumberInfo>) {
                view?.onPrivacyNumber(t)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }
}
