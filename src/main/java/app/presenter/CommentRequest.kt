/*
 * Sends a new comment for the attached CommentRespView and reports the outcome back to it. A
 * loading indicator is shown first, the response goes to onCommentLoaded, and the indicator is
 * cleared on error or on completion.
 */
package app.presenter

import app.callback.CommentRespView
import app.net.request.ListLoader
import com.gardavia.module_base.bean.v2.CommentResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class CommentRequest : BasePresenter<CommentRespView>() {

    private val loader = ListLoader<Any>()

    fun postComment(map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        loader.insertBusinessComment(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<CommentResp>>() {
            // e is nullable here, so the message is read with a safe call and showError may
            // receive null.
            override fun onError(e: ApiException?) {
                getView()?.hideLoading()
                getView()?.showError(e?.msg)
            }

            override fun onNext(t: PlzResp<CommentResp>) {
                getView()?.onCommentLoaded(t)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }
}
