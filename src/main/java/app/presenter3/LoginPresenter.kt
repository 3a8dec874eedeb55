/*
 * Handles the login screen's network calls through one AccountRequests model: QQ and WeChat
 * sign-in, verification code requests and fetching a TimUserSign. Each method passes its map and
 * the view's lifecycle binding, then forwards the typed PlzResp to a LoginView method in onNext.
 * Failures show as a toast of the exception message. No method touches a loading indicator, so
 * every onComplete is empty.
 */
package app.presenter3

import app.net.request3.AccountRequests
import app.user.mvp.view.LoginView
import com.gardavia.module_base.bean.LoginInfo
import com.gardavia.module_base.bean.TimUserSign
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class LoginPresenter : BasePresenter<LoginView>(){

    /**
     * Declared var but not reassigned in this class, so all four requests share this one instance.
     */
    private var model = AccountRequests<Any>()

    fun qqLogin(map:HashMap<String,Any>){
        model.loginWithQq(map, (view?.bindLifecycle()), object :HttpCallback<PlzResp<LoginInfo>>(){

            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
            }

            override fun onNext(resp: PlzResp<LoginInfo>?) {
                // The LoginInfo response is forwarded unchecked and may be null, so
                // onLoginInfoRefresh must cope with a null resp.
                view?.onLoginInfoRefresh(resp)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Takes a String-valued map and sends it through model.getVerifyCode. The result goes to
     * onStringResult.
     */
    fun requestVerifyCode(map: HashMap<String, String>) {
        model.getVerifyCode(map, (view?.bindLifecycle()), object :HttpCallback<PlzResp<String>>(){
            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
            }

            override fun onNext(resp: PlzResp<String>?) {
                view?.onStringResult(resp)
            }

            override fun onComplete() {

            }
        })
    }

    fun requestTimSign(map: HashMap<String, Any>) {
        // Sends the map to getUserSig and passes the TimUserSign reply to onUserSign. As with the
        // other methods, a slow reply shows no progress, because no loading is shown.
        model.getUserSig(map, (view?.bindLifecycle()), object :HttpCallback<PlzResp<TimUserSign>>(){

            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
            }

            override fun onNext(resp: PlzResp<TimUserSign>?) {
                view?.onUserSign(resp)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Passes the map to model.loginWithWeiXin and reports through onLoginInfo, not onLoginInfoRefresh
     * as qqLogin does.
     */
    fun weChatLogin(map: HashMap<String, Any>) {
        model.loginWithWeiXin(map, (view?.bindLifecycle()), object :HttpCallback<PlzResp<LoginInfo>>(){
            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
            }

            override fun onNext(resp: PlzResp<LoginInfo>?) {
                view?.onLoginInfo(resp)
            }

            override fun onComplete() {
            }
        })
    }
}
