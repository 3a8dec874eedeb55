/*
 * Submits a parameter map through StringModel, bound to the view's lifecycle. The string response
 * goes to StringView.showResult and a failure's message to showError, while completion does
 * nothing.
 */
package app.user.presenter

import app.user.model.StringModel
import app.user.view.StringView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class StringPresenter : BasePresenter<StringView>() {

    private val model = StringModel<Any>()

    fun submit(map: HashMap<String, Any>) {
        model.submit(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onNext(resp: PlzResp<String>?) {
                getView()?.showResult(resp)
            }

            override fun onError(e: ApiException) {
                getView()?.showError(e.msg)
            }

            override fun onComplete() {
            }
        })
    }
}
