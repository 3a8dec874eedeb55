/*
 * Drives the list and detail screens for Plz items through one WriteLoader, passing each response
 * to a matching MPlzListView callback. Every call binds its request with mView?.bindLifecycle()
 * and, unlike HomePresenter3.queryModules, sends it whether or not a view is attached; the mView?.
 * calls then simply do nothing. Requests that show a loading indicator clear it in both onError
 * and onComplete, so it goes away on success or failure. Failures go to showError, except the mini
 * QR code request, which uses showToast.
 */
package app.presenter

import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import app.callback.MPlzListView
import app.net.request.WriteLoader
import java.util.HashMap

class PlzListPresenter : BasePresenter<MPlzListView>() {

    private val model: WriteLoader<Any> = WriteLoader<Any>()

    /**
     * One call covers both saving and cancelling a follow, and its result is delivered to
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
     * Errors here show as a toast rather than through showError, and the returned string is
     * delivered to onSubmitResult.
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

    /**
     * queryMap and map are forwarded in that order with the view's lifecycle binding; the
     * resulting MPlzInfo goes to onDetailLoaded.
     */
    fun queryPlzInfo(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        mView?.showLoading(true)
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

    // page loading
    fun queryPlzList(params:HashMap<String,Any>, map: HashMap<String, Any>){
        // Paging shows no loading indicator, unlike the detail and toggleFollow requests. onError and
        // onComplete have nothing to hide.
        model.searchArticles(params,map,mView?.bindLifecycle(), object : HttpCallback<PlzResp<PlzPageResp<MPlzListInfo>>>() {
            // This callback takes a nullable ApiException, so msg is read with a safe call and
            // showError may receive null.
            override fun onError(e: ApiException?) {
                mView?.showError(e?.msg)
            }

            override fun onNext(resp: PlzResp<PlzPageResp<MPlzListInfo>>?) {
                mView?.onListPageLoaded(resp)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Shows no loading indicator, so neither onError nor onComplete has anything to clear; the
     * result string goes to onUpdateResult.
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
