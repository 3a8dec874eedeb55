/*
 * Backs the user-facing Plz screen with the same requests as PlzListPresenter, sent through a
 * SetLoader and reported to a PlzUserView. It shares the follow toggle, privacy number, mini QR
 * code, detail and follow check calls, and has queryModuleList where PlzListPresenter has the
 * paged list. Each request binds to mView?.bindLifecycle(). Those that show a loading indicator
 * clear it in both onError and onComplete, and a call made with no view attached still goes out
 * while its UI calls do nothing.
 */
package app.presenter

import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import app.callback.PlzUserView
import app.net.request.SetLoader
import java.util.HashMap

class PlzPresenter2 : BasePresenter<PlzUserView>(){

    /**
     * A single SetLoader serves every request this presenter makes.
     */
    private val model: SetLoader<Any> = SetLoader<Any>()


    /**
     * Saving and cancelling a follow share this one call; the response string is delivered to
     * onDeleteResult.
     */
    fun toggleFollow(map: HashMap<String, Any>) {
        mView?.showLoading(true)
        model.saveOrCancelFollow(map, mView?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {

            override fun onNext(resp: PlzResp<String>?) {
                mView?.onDeleteResult(resp)
            }

            override fun onError(e: ApiException) {
                mView?.showError(e.msg)
                mView?.hideLoading()
            }

            override fun onComplete() {
                mView?.hideLoading()
            }

        })
    }

    fun queryPrivacyNumber(map: HashMap<String, Any>) {
        mView?.showLoading(true)
        model.getPrivacyNumber(map, mView?.bindLifecycle(), object : HttpCallback<PlzResp<PrivacyNumberInfo>>() {
            override fun onError(e: ApiException) {
                mView?.showError(e.msg)
                mView?.hideLoading()
            }

            override fun onNext(resp: PlzResp<PrivacyNumberInfo>?) {
                mView?.onPrivacyNumber(resp)
            }

            override fun onComplete() {
                mView?.hideLoading()
            }
        })
    }

    /**
     * Failures surface as a toast, not through showError, and the returned string goes to
     * onSubmitResult.
     */
    fun loadMiniQrCode(map: HashMap<String, Any>) {
        mView?.showLoading(true)
        model.getMiniQrCode(map, mView?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException) {
                mView?.showToast(e.msg)
                mView?.hideLoading()
            }


            override fun onNext(resp: PlzResp<String>?) {
                mView?.onSubmitResult(resp)
            }

            override fun onComplete() {
                mView?.hideLoading()
            }
        })
    }

    fun queryPlzInfo(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        mView?.showLoading(true)
        // queryMap is passed before map. Swapping them changes what model.searchArticleById receives.
        model.searchArticleById(queryMap, map, mView?.bindLifecycle(), object : HttpCallback<PlzResp<MPlzInfo>>() {
            override fun onError(e: ApiException) {
                mView?.showError(e.msg)
                mView?.hideLoading()
            }

            override fun onNext(resp: PlzResp<MPlzInfo>?) {
                mView?.onDetailLoaded(resp)
            }

            override fun onComplete() {
                mView?.hideLoading()
            }
        })
    }

    /**
     * Unlike HomePresenter3.queryModules, this version does not check isViewAttached before
     * showing loading and sending the request.
     */
    fun queryModuleList(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        mView?.showLoading(true)
        model.searchAdArticles(queryMap, map, mView?.bindLifecycle(), object : HttpCallback<PlzResp<ModuleListResp>>() {
            // The exception is nullable here, so showError may be passed a null message;
            // hideLoading still runs.
            override fun onError(e: ApiException?) {
                mView?.showError(e?.msg)
                mView?.hideLoading()
            }

            override fun onNext(resp: PlzResp<ModuleListResp>?) {
                mView?.onModuleListLoaded(resp)
            }

            override fun onComplete() {
                mView?.hideLoading()
            }
        })
    }


    /**
     * No loading indicator is shown for the follow check, so onComplete has nothing to do; the
     * result string reaches onUpdateResult.
     */
    fun checkFollowing(map: HashMap<String, Any>) {
        model.isFollowing(map, mView?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onNext(resp: PlzResp<String>?) {
                mView?.onUpdateResult(resp)
            }

            override fun onError(e: ApiException?) {
                mView?.showError(e?.msg)
            }

            override fun onComplete() {
            }
        })
    }
}
