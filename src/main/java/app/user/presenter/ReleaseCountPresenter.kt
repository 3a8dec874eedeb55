/*
 * Fetches a release count or the current user's info through ReleaseCountModel and passes each
 * result to the attached ReleaseCountView. Both requests are bound to the view's lifecycle.
 * Success goes to showReleaseCount or showUserInfo, and failure goes to showError with the
 * exception's message.
 */
package app.user.presenter

import app.user.model.ReleaseCountModel
import app.user.view.ReleaseCountView
import com.gardavia.module_base.bean.user.ReleaseCount
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class ReleaseCountPresenter : BasePresenter<ReleaseCountView>() {

    private val model = ReleaseCountModel<Any>()

    /**
     * The map goes to the model unchanged as request parameters. This request is sent even with no
     * view attached, in which case the lifecycle binding is null and the callbacks update nothing.
     */
    fun loadReleaseCount(map: HashMap<String, Any>) {
        model.fetchReleaseCount(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<ReleaseCount>>() {
            override fun onNext(resp: PlzResp<ReleaseCount>?) {
                getView()?.showReleaseCount(resp)
            }

            override fun onError(e: ApiException?) {
                getView()?.showError(e?.msg)
            }

            override fun onComplete() {
            }
        })
    }

    fun loadUserInfo() {
        // Unlike loadReleaseCount, this request is not sent at all while no view is attached.
        if (isViewAttached()) {
            model.fetchUserInfo(getView()?.bindLifecycle(), object : HttpCallback<PlzResp<UserInfo>>() {
                override fun onNext(resp: PlzResp<UserInfo>?) {
                    getView()?.showUserInfo(resp)
                }

                override fun onError(e: ApiException) {
                    getView()?.showError(e.msg)
                }

                override fun onComplete() {
                }
            })
        }
    }
}
