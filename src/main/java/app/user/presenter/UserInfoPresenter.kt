/*
 * Loads the current user's info through UserInfoModel and shows it on UserInfoView, or shows the
 * error message on failure. The view is checked before the request is sent and again inside each
 * callback. A view that detaches while the request runs is therefore not updated.
 */
package app.user.presenter

import app.user.model.UserInfoModel
import app.user.view.UserInfoView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class UserInfoPresenter : BasePresenter<UserInfoView>() {

    private val model = UserInfoModel<Any>()

    fun loadUserInfo() {
        if (!isViewAttached())
            return
        model.fetchUserInfo(getView()?.bindLifecycle(), object : HttpCallback<PlzResp<UserInfo>>() {
            override fun onNext(resp: PlzResp<UserInfo>?) {
                if (isViewAttached()) {
                    getView()?.showUserInfo(resp)
                }
            }

            override fun onError(e: ApiException) {
                if (isViewAttached()) {
                    getView()?.showError(e.msg)
                }
            }

            // Empty, so callers see only showUserInfo or showError.
            override fun onComplete() {
            }
        })
    }
}
