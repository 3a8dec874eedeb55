/*
 * Requests one page of notification messages through NotifyModel and forwards the
 * PlzResp<PlzPageResp<NotifyMsg?>?> to NotifyView.onNotifyPage, or the error message to showError.
 * Both maps are passed on unchanged with the view's bindLifecycle() result. There is no
 * isViewAttached check and no loading state, so a response that arrives with no view attached is
 * dropped by getView()?..
 */
package app.user.presenter

import app.ui.ids.home.view.NotifyView
import app.ui.ids.home.model.NotifyModel
import com.gardavia.module_base.bean.v2.NotifyMsg
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class NotifyPresenter : BasePresenter<NotifyView?>() {
    private val model: NotifyModel<Any> = NotifyModel()

    fun loadNotifyPage(queryMap: HashMap<String, Any?>, map: HashMap<String, Any?>) {
        model.fetchNotifyPage(
            queryMap,
            map,
            getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<NotifyMsg?>?>?>() {
                public override fun onError(e: ApiException?) {
                    getView()?.showError(e?.msg)
                }

                public override fun onNext(resp: PlzResp<PlzPageResp<NotifyMsg?>?>?) {
                    getView()?.onNotifyPage(resp)
                }

                public override fun onComplete() {
                }
            })
    }
}
