/*
 * Sends rent-seek requests through one ReportRequests instance and hands each outcome to a
 * RentView. Three methods act on existing entries (recycle, restore, delete), and each forwards
 * the raw PlzResp to its own view callback; loadRentSeekPage fetches a page of RentSeekInfo and
 * also drives the view's loading indicator. Every request is given the view's bindLifecycle()
 * result, and every view call goes through getView()?., so a response that arrives with no view
 * attached is dropped. Failures of all four calls reach showError with the exception's msg.
 */
package app.presenter3

import app.net.request3.ReportRequests
import app.user.mvp.view.RentView
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RentSeekInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class RentSeekPresenter : BasePresenter<RentView?>() {
    /**
     * This presenter owns the instance, and all four requests use it; the class declares no other
     * field.
     */
    private val model: ReportRequests<Any> = ReportRequests()

    /**
     * The map goes to recycleSeekRent unchanged; the presenter never reads it.
     */
    fun recycleSeekRents(map: HashMap<String, Any?>) {
        model.recycleSeekRent(
            map,
            getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<*>?>() {
                // e may be null, and then showError receives null instead of a message.
                public override fun onError(e: ApiException?) {
                    getView()?.showError(e?.msg)
                }

                public override fun onNext(resp: PlzResp<*>?) {
                    // The view can tell these results apart only by callback. recycleSeekRents reports
                    // to onRecycled, restoreSeekRents to onRestored and deleteSeekRents to
                    // onDeleted.
                    getView()?.onRecycled(resp)
                }

                public override fun onComplete() {
                }
            })
    }

    fun restoreSeekRents(map: HashMap<String, Any?>) {
        model.batchRestoreSeekRent(
            map,
            getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<*>?>() {
                public override fun onError(e: ApiException?) {
                    getView()?.showError(e?.msg)
                }

                public override fun onNext(resp: PlzResp<*>?) {
                    getView()?.onRestored(resp)
                }

                public override fun onComplete() {
                }
            })
    }

    fun deleteSeekRents(map: HashMap<String, Any?>) {
        model.deleteSeekRent(
            map,
            getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<*>?>() {
                public override fun onError(e: ApiException?) {
                    getView()?.showError(e?.msg)
                }

                public override fun onNext(resp: PlzResp<*>?) {
                    getView()?.onDeleted(resp)
                }

                public override fun onComplete() {
                }
            })
    }

    fun loadRentSeekPage(params: HashMap<String, Any?>, map: HashMap<String, Any?>) {
        // The indicator is shown before the request starts and is hidden from both onError and
        // onComplete below, so a failed page load also clears it.
        getView()?.showLoading(true)
        model.querySeekRentPage(
            params,
            map,
            getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<RentSeekInfo?>?>?>() {
                // Unlike the other three callbacks in this class, e is declared non-null, so msg
                // is read without ?..
                public override fun onError(e: ApiException) {
                    getView()?.showError(e.msg)
                    getView()?.hideLoading()
                }

                public override fun onNext(resp: PlzResp<PlzPageResp<RentSeekInfo?>?>?) {
                    getView()?.onRentPage(resp)
                }

                public override fun onComplete() {
                    getView()?.hideLoading()
                }
            })
    }
}
