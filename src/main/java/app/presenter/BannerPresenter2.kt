/*
 * Fetches a paged list of banners and a per-city publish count through one ExtraLoader, and hands
 * each parsed response to the CityPublishView. Each request passes view?.bindLifecycle() to the
 * loader. It then reports back through an HttpCallback: onNext forwards the response, and onError
 * or onComplete tidy up the view.
 */
package app.presenter

import app.callback.CityPublishView
import app.net.request.ExtraLoader
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.CityPublishNum
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class BannerPresenter2 : BasePresenter<CityPublishView>() {

    /**
     * This field is a nullable var, so every call goes through ?.; if it were set to null, both
     * load methods would return without sending anything.
     */
    private var dataSource: ExtraLoader<Any>? = ExtraLoader()

    fun loadBanners(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // No showLoading is called before this request, yet both onError and onComplete call
        // hideLoading, so either outcome clears the indicator.
        dataSource?.queryBannerPage(queryMap, map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<PlzPageResp<Banner>>>() {
                    override fun onError(e: ApiException) {
                        view?.hideLoading()
                    }

                    override fun onNext(resp: PlzResp<PlzPageResp<Banner>>?) {
                        view?.onBannerPageLoaded(resp)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                })
    }

    fun loadCityPublishNum(map: HashMap<String, Any>) {
        dataSource?.getCityPublishCount(map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<CityPublishNum>>() {
                    // A failure here shows a toast with the exception's msg and leaves the loading
                    // state as it is.
                    override fun onError(e: ApiException?) {
                        view?.showToast(e?.msg)
                    }

                    override fun onNext(resp: PlzResp<CityPublishNum>?) {
                        view?.onCityPublishLoaded(resp)
                    }

                    override fun onComplete() {
                    }

                })
    }

}
