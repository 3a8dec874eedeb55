/*
 * Sends a request to a URL the caller supplies, with the given headers and form values, and passes
 * the resulting certificate response to the view.
 */
package app.presenter2

import app.net.request2.EmptyRequest
import app.promotion.view.OssCertCallback
import com.gardavia.module_base.bean.BaseResp
import com.gardavia.module_base.bean.oss.AliyunOSSCer
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class OssPresenter : BasePresenter<OssCertCallback>() {

    private val model = EmptyRequest<Any>()

    fun uploadOssCer(
        url: String,
        headers: HashMap<String, String>,
        map: HashMap<String, String>,
    ) {
        // With no attached view the method returns at once: no loading indicator is shown and no
        // request is made.
        if (isViewAttached()) {
            view?.showLoading(true)
            model.requestNoop(
                url,
                headers,
                map,
                view?.bindLifecycle(),
                object : HttpCallback<BaseResp<AliyunOSSCer>>() {
                    // Errors become a toast, and the indicator is hidden here as well as in
                    // onComplete because either one may end the request.
                    override fun onError(e: ApiException) {
                        view?.showToast(e.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(aliyunOSSCer: BaseResp<AliyunOSSCer>) {
                        view?.onOssCertLoaded(aliyunOSSCer)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }
                },
            )
        }
    }
}
