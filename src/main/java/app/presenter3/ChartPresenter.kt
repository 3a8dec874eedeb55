/*
 * Fetches two sets of chart data through CouponRequests and hands each result to ChartView. Only
 * the statistics request drives the loading indicator, and both requests report failures as a
 * toast. Each call passes view?.bindLifecycle(), which is null when no view is attached.
 */
package app.presenter3

import app.net.request3.CouponRequests
import app.user.mvp.view.ChartView
import com.gardavia.module_base.bean.v2.ChartCount
import com.gardavia.module_base.bean.v2.ChartStatistics
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class ChartPresenter : BasePresenter<ChartView>() {
    private val model = CouponRequests<Any>()

    /**
     * No loading indicator is shown here, so onComplete has nothing to undo.
     */
    fun loadChartCount(map: HashMap<String, Any>) {
        model.countUserAllData(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<ChartCount>>() {
            override fun onNext(t: PlzResp<ChartCount>?) {
                view?.onChartCount(t)
            }

            // e is nullable, so a null error gives showToast a null message.
            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
            }

            override fun onComplete() {
            }
        })
    }

    fun loadChartStatistics(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.queryUserTypeStatistics(map, view?.bindLifecycle(),
            object : HttpCallback<PlzResp<ChartStatistics>>() {
                override fun onNext(t: PlzResp<ChartStatistics>?) {
                    view?.onChartStatistics(t)
                }

                override fun onError(e: ApiException) {
                    view?.showToast(e.msg)
                    view?.hideLoading()
                }

                // Loading is hidden both here and in onError, so it clears however the request
                // ends.
                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }
}
