/*
 * Drives an adviser screen: follow state, paged advisers, article lists and details, a privacy
 * number, a mini QR code, consult enrollment and paged mall news. All calls go through one
 * ExtendedLoader with the view's lifecycle binding, and each forwards the parsed response to its
 * own view callback. Calls that show a loading indicator first hide it again in both onError and
 * onComplete. The paged list loads and the background calls only show a toast on error.
 */
package app.presenter

import app.callback.AdviserView
import app.net.request.ExtendedLoader
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.AdviserInfo
import com.gardavia.module_base.bean.v2.MallNews
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class PlzPresenter : BasePresenter<AdviserView>() {

    /**
     * This is a non-null val, unlike the nullable loaders in the other presenters, so no method
     * here is skipped by a null check.
     */
    private val dataSource = ExtendedLoader<Any>()

    /**
     * A single loader call, saveOrCancelFollow, takes only this map, and its result is handed to
     * the view through onDeleteResult.
     */
    fun toggleFollow(map: HashMap<String, Any>) {
        view?.showLoading(true)
        dataSource.saveOrCancelFollow(map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<String>>() {
                    // This callback declares a non-null ApiException, so e.msg is read directly;
                    // the callbacks that take ApiException? use e?.msg instead.
                    override fun onError(e: ApiException) {
                        view?.showToast(e.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(resp: PlzResp<String>?) {
                        view?.onDeleteResult(resp)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                })
    }

    /**
     * The paged list loads take two maps, queryMap and map, and pass both to the loader separately
     * and unchanged. This one shows no loading indicator, and an error only produces a toast.
     */
    fun loadAdvisers(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        dataSource.queryBizAdviserPage(queryMap, map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<PlzPageResp<AdviserInfo>>>() {
                    override fun onError(e: ApiException?) {
                        view?.showToast(e?.msg)
                    }

                    override fun onNext(t: PlzResp<PlzPageResp<AdviserInfo>>?) {
                        view?.onAdviserPageLoaded(t)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * Article search results arrive as a page of MPlzListInfo and go to onListPageLoaded; a
     * failure only produces a toast.
     */
    fun loadPlzList(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        dataSource.searchArticles(queryMap, map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<PlzPageResp<MPlzListInfo>>>() {
                    override fun onError(e: ApiException?) {
                        view?.showToast(e?.msg)
                    }

                    override fun onNext(t: PlzResp<PlzPageResp<MPlzListInfo>>?) {
                        view?.onListPageLoaded(t)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * Loads the detail of one article through searchArticleById. Unlike the list loads, it shows
     * the loading indicator and hides it on error or completion.
     */
    fun loadPlzInfo(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        dataSource.searchArticleById(queryMap, map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<MPlzInfo>>() {
                    override fun onError(e: ApiException?) {
                        view?.showToast(e?.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(t: PlzResp<MPlzInfo>?) {
                        view?.onDetailLoaded(t)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                })
    }

    /**
     * The privacy number comes back as PrivacyNumberInfo and is handed to onPrivacyNumber; a
     * failure shows a toast and hides the indicator.
     */
    fun loadPrivacyNumber(map: HashMap<String, Any>) {
        view?.showLoading(true)
        dataSource.getPrivacyNumber(map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<PrivacyNumberInfo>>() {
                    override fun onError(e: ApiException) {
                        view?.showToast(e.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(t: PlzResp<PrivacyNumberInfo>?) {
                        view?.onPrivacyNumber(t)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                })
    }

    /**
     * The mini QR code arrives as a PlzResp<String> and is passed to the view through
     * onSubmitResult.
     */
    fun loadMiniQrCode(map: HashMap<String, Any>) {
        view?.showLoading(true)
        dataSource.getMiniQrCode(map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<String>>() {
                    override fun onError(e: ApiException) {
                        view?.showToast(e.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(resp: PlzResp<String>?) {
                        view?.onSubmitResult(resp)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                })
    }

    /**
     * checkFollowing and enrollConsult run without a loading indicator. An error shows only a toast.
     */
    fun checkFollowing(map: HashMap<String, Any>) {
        // The check result goes to onUpdateResult, and onComplete is empty because no indicator
        // was shown.
        dataSource.isFollowing(map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<String>>() {
                    override fun onError(e: ApiException?) {
                        view?.showToast(e?.msg)
                    }

                    override fun onNext(resp: PlzResp<String>?) {
                        view?.onUpdateResult(resp)
                    }

                    override fun onComplete() {
                    }

                })
    }

    fun enrollConsult(map: HashMap<String, Any>) {
        // The loader method has the same name as this method; the response is passed to the view
        // through onUploadResult.
        dataSource.enrollConsult(map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<String>>() {
                    override fun onError(e: ApiException?) {
                        view?.showToast(e?.msg)
                    }

                    override fun onNext(resp: PlzResp<String>?) {
                        view?.onUploadResult(resp)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * Mall news is paged like the other lists, with queryMap and map passed through, and the page
     * reaches onMallNewsPageLoaded.
     */
    fun loadMallNews(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        dataSource.queryAdviserNewsPage(queryMap, map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<PlzPageResp<MallNews>>>() {
                    override fun onError(e: ApiException?) {
                        view?.showToast(e?.msg)
                    }

                    override fun onNext(t: PlzResp<PlzPageResp<MallNews>>?) {
                        view?.onMallNewsPageLoaded(t)
                    }

                    override fun onComplete() {
                    }

                })
    }

}
