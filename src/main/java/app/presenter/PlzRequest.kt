/*
 * Serves an article detail screen through one BulkLoader and reports to the attached
 * MPlzDetailView. It covers toggling and checking a follow, the article list, a single article, a
 * privacy number and a mini QR code. Each method builds its own HttpCallback, which routes the
 * decoded PlzResp to a matching view method. Calls that show the loading indicator hide it again
 * in both onError and onComplete. getPlzList and checkFollowing never show it, so their onComplete
 * is empty.
 */
package app.presenter

import app.callback.MPlzDetailView
import app.net.request.BulkLoader
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class PlzRequest : BasePresenter<MPlzDetailView>() {

    /**
     * One loader instance is reused by every request in this class.
     */
    private val loader = BulkLoader<Any>()

    /*单个操作*/
    fun toggleFollow(map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        loader.saveOrCancelFollow(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {

            override fun onError(e: ApiException) {
                getView()?.showError(e.msg)
                getView()?.hideLoading()
            }

            override fun onNext(t: PlzResp<String>) {
                // The toggle result is delivered through onDeleteResult rather than a
                // follow-specific view method.
                getView()?.onDeleteResult(t)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }

    /*列表接口*/
    fun getPlzList(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // Pages are fetched without the loading indicator. Only the error message or the page
        // result reaches the view.
        loader.searchArticles(queryMap, map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<PlzPageResp<MPlzListInfo>>>() {

            override fun onError(e: ApiException) {
                getView()?.showError(e.msg)
            }

            override fun onNext(t: PlzResp<PlzPageResp<MPlzListInfo>>) {
                getView()?.onListPageLoaded(t)
            }

            override fun onComplete() {

            }
        })
    }

    /*详情接口*/
    fun getPlzDetail(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        loader.searchArticleById(queryMap, map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<MPlzInfo>>() {

            override fun onError(e: ApiException) {
                getView()?.showError(e.msg)
                getView()?.hideLoading()
            }

            override fun onNext(t: PlzResp<MPlzInfo>) {
                getView()?.onDetailLoaded(t)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }

    /*隐私号码*/
    fun getPrivacyNumber(map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        // This follows the same show/hide pattern as the detail request, and the number info goes
        // to onPrivacyNumber.
        loader.getPrivacyNumber(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<PrivacyNumberInfo>>() {

            override fun onError(e: ApiException) {
                getView()?.showError(e.msg)
                getView()?.hideLoading()
            }

            override fun onNext(t: PlzResp<PrivacyNumberInfo>) {
                getView()?.onPrivacyNumber(t)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }

    /*提交*/
    fun loadMiniQrCode(map: HashMap<String, Any>) {
        // Failures of loadMiniQrCode are shown as a toast, not through showError like the other calls
        // here. The indicator is still hidden on both outcomes.
        getView()?.showLoading(true)
        loader.getMiniQrCode(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {

            override fun onError(e: ApiException) {
                getView()?.showToast(e.msg)
                getView()?.hideLoading()
            }

            override fun onNext(t: PlzResp<String>) {
                // The QR code result arrives as a String inside PlzResp and is handed to
                // onSubmitResult.
                getView()?.onSubmitResult(t)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }

    /*更新状态*/
    fun checkFollowing(map: HashMap<String, Any>) {
        // Runs without an indicator, and its String result reaches onUpdateResult. e is nullable
        // here, so the error message passed on may be null.
        loader.isFollowing(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {

            override fun onError(e: ApiException?) {
                getView()?.showError(e?.msg)
            }

            override fun onNext(t: PlzResp<String>) {
                getView()?.onUpdateResult(t)
            }

            override fun onComplete() {

            }
        })
    }
}
