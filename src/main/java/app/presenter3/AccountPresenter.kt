/*
 * Presents the account screens' network actions: each public method sends one AccountRequests call
 * and routes its result to one matching AccountView callback. The callbacks cover mobile, WeChat,
 * QQ and password login, the IM signature, verification codes, account binding, the registration
 * check and QR-code login. Every failure is shown as a toast with the ApiException message, and
 * every onComplete is empty, so none of these calls shows or hides a loading indicator.
 * oneClickLogin, verifyCode and scanLoginQrCode drop null responses. The other methods pass the
 * response on even when it is null, so their view methods must accept null.
 */
package app.presenter3

import app.net.request3.AccountRequests
import app.user.mvp.view.AccountView
import com.gardavia.module_base.bean.LoginInfo
import com.gardavia.module_base.bean.TimUserSign
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class AccountPresenter : BasePresenter<AccountView>() {

    /**
     * Lets the anonymous callbacks call invoke() to read the presenter's current view when the
     * response arrives, not when the request was sent. Because view is nullable, each invoke()?.
     * call is skipped if no view is attached at that moment.
     */
    companion object {
        @JvmStatic
        private operator fun AccountPresenter.invoke(): AccountView? {
            return view
        }
    }

    /**
     * A single AccountRequests instance is created with the presenter and shared by every request
     * method below.
     */
    private val api = AccountRequests<Any>()

    /**
     * Sends the map through loginWithMobile. A successful result goes to the same onLoginInfo
     * callback that passwordLogin uses, but only when the response is non-null.
     */
    fun oneClickLogin(map: HashMap<String, Any>) {
        // The lifecycle binding comes from the view at call time. If no view is attached, null is
        // passed to the request.
        api.loginWithMobile(map, this.view?.bindLifecycle<Any>(), object : HttpCallback<PlzResp<LoginInfo>>() {
            override fun onComplete() {}
            override fun onError(e: ApiException?) {
                invoke()?.showToast(e?.msg)
            }

            override fun onNext(response: PlzResp<LoginInfo>?) {
                if (response != null) {
                    invoke()?.onLoginInfo(response)
                }
            }

        })
    }

    /**
     * Sends the map through loginWithWeiXin and forwards the response, including null, to
     * onWeChatLoginInfo.
     */
    fun thirdPartyLogin(map: HashMap<String, Any>) {
        api.loginWithWeiXin(map, this.view?.bindLifecycle<Any>(), object : HttpCallback<PlzResp<LoginInfo>>() {
            override fun onComplete() {}
            override fun onError(e: ApiException?) {
                invoke()?.showToast(e?.msg)
            }

            override fun onNext(response: PlzResp<LoginInfo>?) {
                invoke()?.onWeChatLoginInfo(response)
            }
        })

    }

    /**
     * Requests the IM user signature and hands the TimUserSign response, possibly null, to
     * onUserSign.
     */
    fun getImSign(map: HashMap<String, Any>) {
        api.getUserSig(map, this.view?.bindLifecycle<Any>(), object : HttpCallback<PlzResp<TimUserSign>>() {
            override fun onComplete() {}
            override fun onError(e: ApiException?) {
                invoke()?.showToast(e?.msg)
            }

            override fun onNext(response: PlzResp<TimUserSign>?) {
                invoke()?.onUserSign(response)
            }
        })
    }

    /**
     * Unlike most methods here, this takes a String-to-String map. A null response never reaches
     * onVerifyCodeSent.
     */
    fun verifyCode(map: HashMap<String, String>) {
        api.getVerifyCode(map, this.view?.bindLifecycle<Any>(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException?) {
                invoke()?.showToast(e?.msg)
            }

            override fun onNext(response: PlzResp<String>?) {
                if (response != null) {
                    invoke()?.onVerifyCodeSent(response)
                }
            }

            override fun onComplete() {}

        })
    }

    /**
     * Binds WeChat account data through updateWeiXinInfo. The string response goes to
     * onWeChatBound unchecked.
     */
    fun bindWeChat(map: HashMap<String, Any>) {
        api.updateWeiXinInfo(map, this.view?.bindLifecycle<Any>(), object : HttpCallback<PlzResp<String>>() {
            override fun onComplete() {}
            override fun onError(e: ApiException?) {
                invoke()?.showToast(e?.msg)
            }

            override fun onNext(response: PlzResp<String>?) {
                invoke()?.onWeChatBound(response)
            }

        })
    }

    /**
     * QQ counterpart of bindWeChat, sent through updateQqInfo and reported through onQqBound.
     */
    fun bindQq(map: HashMap<String, Any>) {
        api.updateQqInfo(map, this.view?.bindLifecycle<Any>(), object : HttpCallback<PlzResp<String>>() {
            override fun onComplete() {}
            override fun onError(e: ApiException?) {
                invoke()?.showToast(e?.msg)
            }

            override fun onNext(response: PlzResp<String>?) {
                invoke()?.onQqBound(response)
            }

        })
    }

    /**
     * A QQ login result goes to onLoginInfoRefresh rather than onLoginInfo, so the view can treat
     * it apart from the mobile and password logins.
     */
    fun qqLogin(map: HashMap<String, Any>) {
        api.loginWithQq(map, this.view?.bindLifecycle<Any>(), object : HttpCallback<PlzResp<LoginInfo>>() {
            override fun onComplete() {}
            override fun onError(e: ApiException?) {
                invoke()?.showToast(e?.msg)
            }

            override fun onNext(response: PlzResp<LoginInfo>?) {
                invoke()?.onLoginInfoRefresh(response)
            }

        })
    }

    /**
     * Shares onLoginInfo with oneClickLogin but forwards the response without a null check.
     */
    fun passwordLogin(map: HashMap<String, Any>) {
        api.login(map, this.view?.bindLifecycle<Any>(), object : HttpCallback<PlzResp<LoginInfo>>() {
            override fun onComplete() {}
            override fun onError(e: ApiException?) {
                invoke()?.showToast(e?.msg)
            }

            override fun onNext(response: PlzResp<LoginInfo>?) {
                invoke()?.onLoginInfo(response)
            }

        })
    }

    /**
     * Takes a String-to-String map and passes the hasRegistered answer, possibly null, to
     * onRegisteredChecked.
     */
    fun checkRegistered(map: HashMap<String, String>) {
        api.hasRegistered(map, this.view?.bindLifecycle<Any>(), object : HttpCallback<PlzResp<String>>() {
            override fun onComplete() {}
            override fun onError(e: ApiException?) {
                invoke()?.showToast(e?.msg)
            }

            override fun onNext(response: PlzResp<String>?) {
                invoke()?.onRegisteredChecked(response)
            }
        })
    }

    fun scanLoginQrCode(map: HashMap<String, Any>) {
        api.scanLoginQrCode(map, this.view?.bindLifecycle<Any>(), object : HttpCallback<PlzResp<String>>() {
            override fun onComplete() {}
            override fun onError(e: ApiException?) {
                invoke()?.showToast(e?.msg)
            }

            override fun onNext(response: PlzResp<String>?) {
                // Only non-null responses reach onQrLoginScanned.
                if (response != null) {
                    invoke()?.onQrLoginScanned(response)
                }
            }
        })
    }


}
