/*
 * Handles password flows for a PasswordView through TrackRequests: requesting a verification code,
 * resetting a forgotten password and changing the password. Each result is forwarded to a view
 * callback, and every error becomes a toast with the exception message. Only modifyPassword wraps
 * its request in a loading state.
 */
package app.presenter3

import app.net.request3.TrackRequests
import app.user.mvp.view.PasswordView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class SubmitPresenter2 : BasePresenter<PasswordView>() {
    /**
     * Held as a non-null val, so the calls below use repo directly without safe calls.
     */
    private val repo = TrackRequests<Any>()

    /**
     * Reports to onPasswordSaved, the same callback modifyPassword uses, so the view cannot tell
     * these two results apart by callback alone.
     */
    fun forgotPassword(map: HashMap<String, Any>) {
        repo.forgotPassword(map, getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<String>>() {
                override fun onError(e: ApiException?) {
                    view?.showToast(e?.msg)
                }

                override fun onNext(resp: PlzResp<String>) {
                    view?.onPasswordSaved(resp)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Takes String-valued parameters and is the only method here that reports to onVerifyCodeSent.
     */
    fun requestVerifyCode(map: HashMap<String, String>) {
        // The String-typed map is passed straight to getVerifyCode together with the view's
        // lifecycle binding, which is null when no view is attached.
        repo.getVerifyCode(map, getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<String>>() {
                override fun onError(e: ApiException) {
                    view?.showToast(e.msg)
                }

                override fun onNext(resp: PlzResp<String>) {
                    view?.onVerifyCodeSent(resp)
                }

                override fun onComplete() {
                }
            })
    }

    fun modifyPassword(map: HashMap<String, Any>) {
        // Both onError and onComplete hide this loading state, so a failed change does not leave
        // it showing.
        view?.showLoading(true)
        repo.modifyPassword(map, getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<String>>() {
                override fun onError(e: ApiException) {
                    view?.showToast(e.msg)
                    view?.hideLoading()
                }

                override fun onNext(resp: PlzResp<String>) {
                    view?.onPasswordSaved(resp)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }
}
