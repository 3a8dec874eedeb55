/*
 * Loads the home screen's banner page and module list through one BulkLoader and forwards each
 * result to the attached ModuleBannerView. Both requests pass a query map and a body map to the
 * loader unchanged, along with the view's lifecycle object. Only the module list drives the
 * loading indicator, so banner results arrive without it.
 */
package app.presenter

import app.callback.ModuleBannerView
import app.net.request.BulkLoader
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class HomeRequest : BasePresenter<ModuleBannerView>() {

    private val loader = BulkLoader<Any>()

    fun getBannerList(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // This request never calls showLoading, so onError and the empty onComplete leave the
        // indicator as it is.
        loader.queryBannerPage(queryMap, map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<PlzPageResp<Banner>>>() {
            override fun onError(e: ApiException?) {
                getView()?.showError(e?.msg)
            }

            override fun onNext(t: PlzResp<PlzPageResp<Banner>>) {
                getView()?.onBannerPageLoaded(t)
            }

            override fun onComplete() {

            }
        })
    }

    fun getModuleList(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        loader.searchAdArticles(queryMap, map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<ModuleListResp>>() {

            // The error is shown before the indicator is hidden. If getView() returns null, both
            // steps are skipped.
            override fun onError(e: ApiException) {
                getView()?.showError(e.msg)
                getView()?.hideLoading()
            }

            override fun onNext(t: PlzResp<ModuleListResp>) {
                getView()?.onModuleListLoaded(t)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }
}
