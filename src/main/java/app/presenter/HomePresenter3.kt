/*
 * Sends three home-screen queries through one TransferLoader and hands each response to the
 * attached SubwayView: subway lines by city, a page of banners and a module list. Every request is
 * tied to the view through mView?.bindLifecycle(), and every failure goes to showError with the
 * exception's msg. Only queryModules shows a loading indicator, and only it checks isViewAttached
 * before sending.
 */
package app.presenter

import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.home.Subway
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import app.callback.SubwayView
import app.net.request.TransferLoader
import java.util.HashMap

class HomePresenter3 : BasePresenter<SubwayView>() {

    private val model: TransferLoader<Any> = TransferLoader<Any>()

    // ================ 地铁 =================================
    fun querySubway(map: HashMap<String, Any>) {
        model.queryMetroByCity(map, mView?.bindLifecycle(), object : HttpCallback<PlzListResp<Subway>>() {
            override fun onError(e: ApiException?) {
                mView?.showError(e?.msg)
            }

            override fun onNext(resp: PlzListResp<Subway>?) {
                mView?.onSubwayListLoaded(resp)
            }

            override fun onComplete() {}
        })
    }

    fun queryBanners(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // queryMap is passed ahead of map; both have the same type, so swapping them still
        // compiles but sends different arguments.
        model.queryBannerPage(queryMap, map, mView?.bindLifecycle(), object : HttpCallback<PlzResp<PlzPageResp<Banner>>>() {
            override fun onError(e: ApiException?) {
                mView?.showError(e?.msg)
            }

            override fun onNext(resp: PlzResp<PlzPageResp<Banner>>?) {
                mView?.onBannerPageLoaded(resp)
            }

            override fun onComplete() {}
        })
    }

    fun queryModules(params: HashMap<String, Any>, map: HashMap<String, Any>) {
        // With no view attached the request is skipped entirely, not just its UI calls.
        if (isViewAttached) {
            mView?.showLoading(true)
            model.searchAdArticles(params, map, mView?.bindLifecycle(), object : HttpCallback<PlzResp<ModuleListResp>>() {
                // Here e is non-null, so msg is read without a safe call; hideLoading runs on this
                // path too, so a failure also clears the indicator shown above.
                override fun onError(e: ApiException) {
                    mView?.showError(e.msg)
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
    }

}
