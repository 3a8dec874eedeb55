/*
 * Sends caller-built maps to a MultiApiRequest and passes each typed PlzResp result back to the
 * attached PublishCallback. It can load cooperation detail, user info and an unpublished count,
 * and it can insert or update a business entry. The nullable view property is read again inside
 * every callback, so if no view is attached when a response arrives, the result and any error are
 * dropped without effect. Calls that show a spinner hide it again from both onError and
 * onComplete. The user-info and unpublished-count lookups show no spinner and leave onComplete
 * empty.
 */
package app.presenter2

import app.net.request2.MultiApiRequest
import app.promotion.view.PublishCallback
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class CoopPresenter2 : BasePresenter<PublishCallback>() {

    /**
     * One request object is created per presenter and reused by all five methods.
     */
    private val model = MultiApiRequest<Any>()

    fun loadCoopInfo(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        // Both maps go to getBusinessDetail as given. The lifecycle binding comes from the view
        // and is null when no view is attached.
        model.getBusinessDetail(queryMap, map, view?.bindLifecycle(), object : HttpCallback<PlzResp<CoopInfoV2>>() {
            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
                // The spinner is hidden here as well as in onComplete, so a failed load does not
                // leave it showing.
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<CoopInfoV2>?) {
                view?.onCoopInfoLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    fun loadUserInfo() {
        // This lookup shows no spinner, so a failure only raises the toast.
        model.getUserInfo(view?.bindLifecycle(), object : HttpCallback<PlzResp<UserInfo>>() {
            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
            }

            override fun onNext(resp: PlzResp<UserInfo>?) {
                view?.onUserInfoLoaded(resp)
            }

            override fun onComplete() {

            }

        })
    }

    fun loadUserUnPubInfo(map: HashMap<String, Any>) {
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

    fun publishCoop(map: HashMap<String, Any>) {
        view?.showLoading(true)
        // publishCoop and updateCoop differ only in the model call. Both report through
        // onPublishResultLoaded, so the view cannot tell a new insert from an update by the
        // callback alone.
        model.insertBusiness(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<PublishResult>>() {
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

    fun updateCoop(map: HashMap<String, Any>) {
        view?.showLoading(true)
        // This follows the same spinner and error path as publishCoop; only updateBusiness
        // replaces insertBusiness.
        model.updateBusiness(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<PublishResult>>() {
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
