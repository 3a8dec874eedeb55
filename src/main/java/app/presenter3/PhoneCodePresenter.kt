/*
 * Requests a phone verification code and changes the bound mobile number for an SmsCodeView, using
 * one InviteRequests model for both. Errors from either call become toasts of the exception
 * message. The message is read directly, since these callbacks take a non-null ApiException.
 */
package app.presenter3

import app.net.request3.InviteRequests
import app.user.mvp.view.SmsCodeView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class PhoneCodePresenter : BasePresenter<SmsCodeView>(){

    private val model = InviteRequests<Any>()

    /**
     * Shows no loading indicator. The result goes to onVerifyCodeSent, which keeps it apart from
     * requestBind's onMobileChanged.
     */
    fun requestPhoneCode(map:HashMap<String,String>){
        model.getVerifyCode(map, (view?.bindLifecycle()), object : HttpCallback<PlzResp<String>>() {

            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
            }

            override fun onNext(resp: PlzResp<String>?) {
                view?.onVerifyCodeSent(resp)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Shows loading before changing the mobile number. It hides loading in both onError and
     * onComplete, so the indicator does not stay up whichever way the request ends.
     */
    fun requestBind(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.changeMobile(map, (view?.bindLifecycle()), object : HttpCallback<PlzResp<String>>() {

            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<String>?) {
                view?.onMobileChanged(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }
}
