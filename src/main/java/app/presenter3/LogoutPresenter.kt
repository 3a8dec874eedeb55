/*
 * Sends a log-off request through NoticeRequests and reports to a ResultView. A result goes to
 * onStringResult, an error to a toast, and completion does nothing.
 */
package app.presenter3

import app.net.request3.NoticeRequests
import app.user.mvp.view.ResultView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class LogoutPresenter : BasePresenter<ResultView>() {
    companion object {
        @JvmStatic
        private operator fun LogoutPresenter.invoke(): ResultView? {
            return view
        }
    }

    private var api: NoticeRequests<Any>? = NoticeRequests<Any>()

    fun logout() {
        api?.run {
            // logOff takes only the lifecycle binding and the callback, so no parameters go with
            // the request.
            logOff(view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
                override fun onError(e: ApiException) {
                    invoke()?.showToast(e.msg)
                }

                override fun onNext(response: PlzResp<String>?) {
                    invoke()?.onStringResult(response)
                }

                override fun onComplete() {}

            })
        }
    }
}
