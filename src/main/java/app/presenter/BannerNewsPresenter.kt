/*
 * Fetches paged banners and paged news through a loader and passes each response, possibly null,
 * unchanged to the attached NewsBannerView. Each request carries the view's lifecycle binding,
 * which is null when no view is attached. The loading state is cleared whether the request fails
 * or completes.
 */
package app.presenter

import app.callback.NewsBannerView
import app.net.request.ExtraLoader
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class BannerNewsPresenter : BasePresenter<NewsBannerView>() {

    /**
     * Each presenter instance owns its own loader, and both request methods delegate to it.
     */
    private val model = ExtraLoader<Any>()

    /**
     * 轮播图
     */
    fun loadBanners(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // Nothing here calls showLoading; the callbacks only hide it. The request is sent even
        // with no view attached, and its results then fall through view?.
        model.queryBannerPage(queryMap, map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<PlzPageResp<Banner>>>() {
                    // A banner failure is not reported to the view; only the loading state is
                    // cleared.
                    override fun onError(e: ApiException) {
                        view?.hideLoading()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onNext(res: PlzResp<PlzPageResp<Banner>>?) {
                        view?.onBannerPageLoaded(res)
                    }
                })
    }

    /**
     * 新闻
     */
    fun loadNews(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        model.queryNewsPage(queryMap, map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<PlzPageResp<News>>>() {
                    override fun onError(e: ApiException?) {
                        // News failures show the exception's message before hiding loading; a null
                        // exception gives a null message.
                        view?.showError(e?.msg)
                        view?.hideLoading()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onNext(res: PlzResp<PlzPageResp<News>>?) {
                        view?.onNewsPageLoaded(res)
                    }
                })
    }
}
