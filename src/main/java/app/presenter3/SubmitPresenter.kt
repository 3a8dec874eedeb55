/*
 * Binds a WeChat account to the current user through AccountRequests and reports the server's
 * string reply to a SubmitResultView.
 */
package app.presenter3

import app.net.request3.AccountRequests
import app.user.mvp.view.SubmitResultView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class SubmitPresenter : BasePresenter<SubmitResultView>(){

    private val model = AccountRequests<Any>()

    /**
     * Sends the map through model.updateWeiXinInfo. A failure becomes a toast, and no loading state is
     * changed.
     */
    fun bindWeChat(map:HashMap<String,Any>){
        model.updateWeiXinInfo(map, (view?.bindLifecycle()), object : HttpCallback<PlzResp<String>>() {

            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
            }

            override fun onNext(resp: PlzResp<String>?) {
                // The reply is forwarded as is and may be null, so any success check and null
                // check belong to onStringResult.
                view?.onStringResult(resp)
            }

            override fun onComplete() {

            }
        })
    }
}
