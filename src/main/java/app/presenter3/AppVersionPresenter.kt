/*
 * Asks the server for the current app version and whether a password has been set, and reports
 * each answer to an AppVersionView. Both requests share one UploadRequests model and pass the
 * view's lifecycle binding. Errors reach the view through showError.
 */
package app.presenter3

import app.net.request3.UploadRequests
import app.user.mvp.view.AppVersionView
import com.gardavia.module_base.bean.config.AppVersion
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class AppVersionPresenter : BasePresenter<AppVersionView>(){

    private val model = UploadRequests<Any>()

    /**
     * Sends the map through model.queryCurrentAppVersion. The loading shown here is cleared in both onError
     * and onComplete.
     */
    fun requestAppVersion(map:HashMap<String,Any>){
        view?.showLoading(true)
        model.queryCurrentAppVersion(map, (view?.bindLifecycle()), object :HttpCallback<PlzResp<AppVersion>>(){
            // This onError takes a non-null ApiException, so msg is read without a null check.
            override fun onError(e: ApiException) {
                view?.showError(e.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<AppVersion>?) {
                view?.onAppVersion(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    /**
     * Takes no parameters and shows no loading, so onComplete has nothing to clear. The
     * PlzResp<String> reply goes to onSetting.
     */
    fun checkPasswordSet() {
        model.hasModifyPassword(view?.bindLifecycle(), object :HttpCallback<PlzResp<String>>(){
            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }

            override fun onNext(resp: PlzResp<String>?) {
                view?.onSetting(resp)
            }

            override fun onComplete() {

            }
        })
    }
}
