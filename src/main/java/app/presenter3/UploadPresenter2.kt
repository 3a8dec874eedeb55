/*
 * Requests upload URLs and publishes adviser news for an UploadView through a CommentRequests
 * model. Both requests are bound to bindLifecycle() and report failures through showError.
 */
package app.presenter3

import app.net.request3.CommentRequests
import app.user.mvp.view.UploadView
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UploadUrl
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class UploadPresenter2 : BasePresenter<UploadView>() {
    private val model = CommentRequests<Any>()


    // 获取上传地址
    fun loadUploadUrls(map: HashMap<String, Any>) {
        // No loading indicator is shown for this request, so none needs hiding; the UploadUrl list
        // goes whole to onUploadUrls.
        model.requestSaveUrlBatch(
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzListResp<UploadUrl>>() {
                override fun onError(e: ApiException?) {
                    // e is nullable, so showError may receive a null message.
                    view?.showError(e?.msg)
                }

                override fun onNext(t: PlzListResp<UploadUrl>) {
                    view?.onUploadUrls(t)
                }

                override fun onComplete() {
                }
            })
    }

    fun publishAdviserNews(
        map: HashMap<String, Any>
    ) {
        // Unlike loadUploadUrls, this request raises the indicator; onError and onComplete each
        // call hideLoading, and the PlzResp<String> goes to onStringResult.
        view?.showLoading(true)
        model.publishAdviserNews(
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<String>>() {
                override fun onError(e: ApiException?) {
                    view?.showError(e?.msg)
                    view?.hideLoading()
                }

                override fun onNext(t: PlzResp<String>) {
                    view?.onStringResult(t)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }


}
