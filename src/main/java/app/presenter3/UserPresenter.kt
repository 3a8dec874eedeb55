/*
 * Fetches user info for a UserInfoView from SettingRequests. It shows a loading state while the
 * request runs and passes either the typed UserInfo response or the error message to the view.
 */
package app.presenter3

import app.net.request3.SettingRequests
import app.user.mvp.view.UserInfoView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class UserPresenter : BasePresenter<UserInfoView>() {
    private var repo: SettingRequests<Any>? = SettingRequests()

    fun loadUserInfo() {
        // The request takes no parameters. Because hideLoading runs in both onError and
        // onComplete, the loading state is cleared on either outcome.
        view?.showLoading(true)
        repo?.getUserInfo(getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<UserInfo>>() {
                override fun onError(e: ApiException) {
                    view?.showError(e?.msg)
                    view?.hideLoading()
                }

                override fun onNext(resp: PlzResp<UserInfo>) {
                    view?.onUserInfo(resp)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }
}
