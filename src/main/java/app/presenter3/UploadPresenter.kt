package app.presenter3

import app.net.request3.UploadRequests
import app.user.mvp.view.AuthView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap

/**
 * All three calls follow one pattern: show loading, pass the String response to a separate
 * callback (onCompanyAckApplied, onRealNameAckApplied, onFileUploaded), and hide loading on
 * error or completion.
 */
class UploadPresenter : BasePresenter<AuthView>() {
    private val model = UploadRequests<Any>()

    fun applyCompanyAck(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.applyCompanyAck(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onNext(t: PlzResp<String>?) {
                view?.onCompanyAckApplied(t)
            }

            override fun onError(e: ApiException) {
                view?.showError(e.msg)
                view?.hideLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    fun applyRealNameAck(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.applyRealNameAck(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onNext(t: PlzResp<String>?) {
                view?.onRealNameAckApplied(t)
            }

            override fun onError(e: ApiException) {
                view?.showError(e.msg)
                view?.hideLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    /**
     * map holds the multipart text fields and file is the single file part; both go to
     * uploadFile exactly as the caller built them.
     */
    fun uploadFile(map: Map<String, RequestBody>, file: MultipartBody.Part) {
        view?.showLoading(true)
        model.uploadFile(map, file, view?.bindLifecycle(),
            object : HttpCallback<PlzResp<String>>() {
                override fun onNext(t: PlzResp<String>?) {
                    view?.onFileUploaded(t)
                }

                override fun onError(e: ApiException) {
                    // Here loading is hidden before the error is shown, the reverse of the other
                    // two methods.
                    view?.hideLoading()
                    view?.showError(e.msg)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }
}
