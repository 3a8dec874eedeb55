/*
 * Asks AppVersionModel for the app version info and passes the resulting PlzResp<AppVersion?> to
 * AppVersionCallback.onAppVersion, or the error message to showError. The request carries the
 * caller's map unchanged plus the view's bindLifecycle() result, and no loading state is shown.
 */
package app.user.presenter

import app.ui.ids.home.view.AppVersionCallback
import app.ui.ids.home.model.AppVersionModel
import com.gardavia.module_base.bean.config.AppVersion
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class AppVersionPresenter : BasePresenter<AppVersionCallback?>() {
    private val model: AppVersionModel<Any> = AppVersionModel()

    /**
     * There is no isViewAttached check, so the request is sent even with no view, and the ?. calls
     * then drop its outcome.
     */
    fun checkAppVersion(map: HashMap<String?, Any?>) {
        model.fetchAppVersion(
            map,
            getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<AppVersion?>?>() {
                public override fun onError(e: ApiException?) {
                    getView()?.showError(e?.msg)
                }

                public override fun onNext(resp: PlzResp<AppVersion?>?) {
                    getView()?.onAppVersion(resp)
                }

                public override fun onComplete() {
                }
            })
    }
}
