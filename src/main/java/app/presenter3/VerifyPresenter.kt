/*
 * Changes the user's nickname through UploadRequests and hands the server's string reply to a
 * PhoneCodeView.
 */
package app.presenter3

import app.net.request3.UploadRequests
import app.user.mvp.view.PhoneCodeView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class VerifyPresenter: BasePresenter<PhoneCodeView>(){

    /**
     * Created with the presenter; one instance serves every call to modifyNickName.
     */
    private val model: UploadRequests<Any> = UploadRequests()

    /**
     * Sends the String-valued map through model.modifyNickName. Errors become toasts, and no loading
     * indicator is shown.
     */
    fun modifyNickName(map:HashMap<String,String>){
        model.modifyNickName(map, (view?.bindLifecycle()), object : HttpCallback<PlzResp<String>>() {

            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
            }

            override fun onNext(resp: PlzResp<String>?) {
                // resp is passed unchanged and may be null. Checking whether the change succeeded
                // is left to onStringResult.
                view?.onStringResult(resp)
            }

            override fun onComplete() {

            }
        })
    }
}
