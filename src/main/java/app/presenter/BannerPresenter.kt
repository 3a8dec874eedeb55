/*
 * Requests banner pages and module lists for a BannerModuleView through an ExtendedLoader and
 * sends each result back to the view. Each method starts one request and passes an anonymous
 * HttpCallback. On an error, the callback shows the message as a toast; on success, it hands the
 * raw response, which may be null, to a view method.
 */
package app.presenter

import app.callback.BannerModuleView
import app.net.request.ExtendedLoader
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class BannerPresenter : BasePresenter<BannerModuleView>() {

    private val model = ExtendedLoader<Any>()

    fun loadBanners(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // The banner request is sent only while isViewAttached() is true; otherwise the method
        // returns without calling the loader, and no callback runs.
        if (isViewAttached()) {
            model.queryBannerPage(queryMap,map, view?.bindLifecycle(), object : HttpCallback<PlzResp<PlzPageResp<Banner>>?>(){
                override fun onError(e: ApiException) {
                    view?.showToast(e.msg)
                }

                override fun onNext(resp: PlzResp<PlzPageResp<Banner>>?) {
                    view?.onBannerPageLoaded(resp)
                }
                override fun onComplete() {
                }
            })
        }
    }

    fun loadModules(params: HashMap<String, Any>, map: HashMap<String, Any>) {
        // Unlike loadBanners, this method shows a loading indicator and has no isViewAttached()
        // check. If there is no view, the view?. calls are skipped, but the loader is still called
        // with a null lifecycle argument.
        view?.showLoading(true)
        model.searchAdArticles(params,map, view?.bindLifecycle(), object :
            HttpCallback<PlzResp<ModuleListResp>?>() {
            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
                // hideLoading is called both here and in onComplete, so the indicator from
                // showLoading(true) is cleared on the error path as well as on normal completion.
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


}
