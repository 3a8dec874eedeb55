/*
 * Loads the comment list for a business and forwards it to the CommentsView, showing a loading
 * indicator while the request runs. onError shows the message and hides the indicator, and
 * onComplete hides it when the request succeeds.
 */
package app.presenter

import app.callback.CommentsView
import app.net.request.PlainLoader
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PubComment
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class CommentPresenter : BasePresenter<CommentsView>() {

    private val dataSource = PlainLoader<Any>()

    fun loadComments(map: HashMap<String, Any>) {
        // The indicator is shown before the request starts, so that whichever callback ends the
        // request has something to hide.
        view?.showLoading(true)
        dataSource.queryBusinessComments(map, view?.bindLifecycle(),
                object : HttpCallback<PlzListResp<PubComment>>() {
                    override fun onError(e: ApiException?) {
                        view?.showError(e?.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(resp: PlzListResp<PubComment>?) {
                        view?.onCommentsLoaded(resp)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                })
    }

}
