/*
 * Handles video authentication for a VideoAuthCallback view. uploadFile sends a multipart file
 * with text parts, and loadVideoAuth submits the auth record; both go through one FormRequest.
 * Only loadVideoAuth shows a loading indicator.
 */
package app.presenter2

import app.net.request2.FormRequest
import app.promotion.view.VideoAuthCallback
import com.gardavia.module_base.bean.release.VideoAuthBean
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap

class VideoAuthPresenter : BasePresenter<VideoAuthCallback>() {

    private val model = FormRequest<Any>()

    fun uploadFile(map: Map<String, RequestBody>, file: MultipartBody.Part) {
        // The upload has no indicator, so errors just forward the message and onComplete is empty.
        model.uploadFile(map, file, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException?) {
                view?.onError(e?.msg)
            }

            override fun onNext(resp: PlzResp<String>) {
                view?.onTextLoaded(resp)
            }

            override fun onComplete() {

            }
        })
    }

    fun loadVideoAuth(map: HashMap<String, Any>) {
        // Loading is hidden in both onError and onComplete, so it is cleared whichever terminal
        // callback the insert ends with; the result goes to onVideoAuthLoaded.
        view?.showLoading(true)
        model.insertUserVideoAuth(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<VideoAuthBean>>() {
            override fun onError(e: ApiException?) {
                view?.onError(e?.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<VideoAuthBean>) {
                view?.onVideoAuthLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }

        })
    }
}
