/*
 * Loads join-brand detail and the user's unpublished count, and it saves or updates a join-brand
 * entry, each through one ListApiRequest. Results are forwarded as PlzResp objects to the attached
 * JoinPublishCallback, and error messages from ApiException are shown as toasts. Each spinner that
 * is shown is hidden on both the error path and on completion. The unpublished-count lookup shows
 * none. A detached view means callbacks do nothing.
 */
package app.presenter2

import app.net.request2.ListApiRequest
import app.promotion.view.JoinPublishCallback
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.v2.JoinInfoV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class JoinPresenter2 : BasePresenter<JoinPublishCallback>() {

    /**
     * A single ListApiRequest is shared by all four methods of this presenter.
     */
    private val model = ListApiRequest<Any>()

    fun loadJoinInfo(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        // queryMap and map are handed to getJoinBrandDetail unchanged. The view receives only the
        // response, not the maps that produced it.
        model.getJoinBrandDetail(queryMap, map, view?.bindLifecycle(), object : HttpCallback<PlzResp<JoinInfoV2>>() {
            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<JoinInfoV2>?) {
                view?.onJoinInfoLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }

        })
    }

    fun loadJoinUnPubInfo(map: HashMap<String, Any>) {
        // This runs without a spinner, so onComplete has nothing to undo and onError only shows
        // the message.
        model.getUserUnPubInfoCount(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<UserUnPubInfo>>() {
            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
            }

            override fun onNext(resp: PlzResp<UserUnPubInfo>?) {
                view?.onUnPublishedLoaded(resp)
            }

            override fun onComplete() {

            }
        })
    }

    fun submitJoin(map: HashMap<String, Any>) {
        view?.showLoading(true)
        // submitJoin and submitJoinAgain both report through onPublishResultLoaded. Only the model
        // call differs: saveJoinBrand here, updateJoinBrand below.
        model.saveJoinBrand(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<PublishResult>>() {
            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<PublishResult>?) {
                view?.onPublishResultLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }

        })
    }

    fun submitJoinAgain(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.updateJoinBrand(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<PublishResult>>() {
            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<PublishResult>?) {
                view?.onPublishResultLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }

        })
    }
}
