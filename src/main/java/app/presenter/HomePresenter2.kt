/*
 * Serves an MPlzInfoView through a CompactLoader: item detail, module list, privacy number, follow
 * status, follow toggling and a mini QR code. Every method follows one pattern: optionally show a
 * loading indicator, call one loader method with the view's lifecycle binding, then route the
 * callback's outcome to a view method. Errors go to showError, except in loadMiniQrCode, which
 * uses showToast. Responses are forwarded without checks and may be null.
 */
package app.presenter

import app.callback.MPlzInfoView
import app.net.request.CompactLoader
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

/**
 * 说明：主页相关presenter
 */
class HomePresenter2 : BasePresenter<MPlzInfoView>() {

    /**
     * This one loader instance serves all six requests in the presenter.
     */
    private val model = CompactLoader<Any>()

    fun queryPlzInfo(queryMap: HashMap<String, Any>, map :HashMap<String, Any>) {
        // There is no isViewAttached() check. If the view is null, every view?. call is skipped,
        // but the loader is still called, with null as the lifecycle argument.
        view?.showLoading(true)
        model.searchArticleById(queryMap,map,view?.bindLifecycle(),object :
            HttpCallback<PlzResp<MPlzInfo>?>() {
            override fun onError(e: ApiException) {
                view?.showError(e.msg)
                // Clearing the indicator here, as well as in onComplete, covers the error path.
                view?.hideLoading()
            }

            override fun onNext(resp:PlzResp<MPlzInfo>?) {
                view?.onDetailLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    fun loadModuleList(querymap: HashMap<String, Any>,map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.searchAdArticles(querymap,map, view?.bindLifecycle(), object :
            HttpCallback<PlzResp<ModuleListResp>?>() {
            override fun onError(e: ApiException) {
                view?.showError(e.msg)
                view?.hideLoading()
            }
            override fun onNext(resp: PlzResp<ModuleListResp>?) {
                view?.onModuleListLoaded(resp)
            }
            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }
    fun loadPrivacyNumber(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.getPrivacyNumber(map,view?.bindLifecycle(), object :
            HttpCallback<PlzResp<PrivacyNumberInfo>?>() {
            override fun onError(e: ApiException) {
                view?.showError(e.msg)
                view?.hideLoading()
            }
            override fun onNext(resp: PlzResp<PrivacyNumberInfo>?) {
                view?.onPrivacyNumber(resp)
            }
            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }
    /**
     * Runs without a loading indicator, and its onComplete does nothing. The follow status reaches
     * the view through onUpdateResult.
     */
    fun checkFollowing(map: HashMap<String, Any>) {
        model.isFollowing(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>?>() {
            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }
            override fun onNext(resp: PlzResp<String>?) {
                view?.onUpdateResult(resp)
            }
            override fun onComplete() {

            }
        })
    }
    fun toggleFollow(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.saveOrCancelFollow(map,view?.bindLifecycle(),object :HttpCallback<PlzResp<String>?>(){
            override fun onError(e: ApiException) {
                view?.showError(e.msg)
                view?.hideLoading()
            }

            override fun onNext(response: PlzResp<String>?) {
                // The result of the save-or-cancel call goes to onSubmitResult, which keeps it
                // separate from the onUpdateResult used by checkFollowing.
                view?.onSubmitResult(response)
            }

            override fun onComplete() {
                view?.hideLoading()
            }

        })
    }
    fun loadMiniQrCode(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.getMiniQrCode(map,view?.bindLifecycle(),object : HttpCallback<PlzResp<String>?>() {
            override fun onError(e: ApiException) {
                // Unlike the other methods in this presenter, errors here are shown as a toast
                // rather than through showError.
                view?.showToast(e.msg)
                view?.hideLoading()
            }

            override fun onNext(response: PlzResp<String>?) {
                view?.onDeleteResult(response)
            }

            override fun onComplete() {
                view?.hideLoading()
            }

        })
    }

}
