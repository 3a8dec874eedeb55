/*
 * Loads paged news for the NewsPageView and records like or view counts for an item. Both methods
 * share one ExtraLoader and the view's lifecycle binding. loadNews shows a loading indicator
 * first, and both methods hide it in onError and onComplete. updateCounter answers the view from
 * the map it sent, not from the response body.
 */
package app.presenter

import app.callback.NewsPageView
import app.net.request.ExtraLoader
import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class NewsPresenter : BasePresenter<NewsPageView>() {

    private var dataSource: ExtraLoader<Any>? = ExtraLoader()

    fun loadNews(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        dataSource?.queryNewsPage(queryMap, map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<PlzPageResp<News>>>() {
                    override fun onError(e: ApiException?) {
                        view?.showError(e?.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(resp: PlzResp<PlzPageResp<News>>?) {
                        view?.onNewsPageLoaded(resp)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                })
    }

    fun updateCounter(type: Int, map: HashMap<String, Any>) {
        // The map must hold an Int under id, and an Int under likeTimes or viewTimes to match the
        // type. Any other value type makes the cast in onNext throw a ClassCastException.
        dataSource?.updateNewsStats(map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<String>>() {
                    override fun onError(e: ApiException?) {
                        view?.showError(e?.msg)
                        view?.hideLoading()
                    }

                    override fun onNext(resp: PlzResp<String>?) {
                        // type 1 reports the like count, any other type the view count
                        val counts = if (type == 1) {
                            map["likeTimes"] as Int
                        } else {
                            map["viewTimes"] as Int
                        }
                        // Example: type 1 with id 7 and likeTimes 12 calls onCountsLoaded(7, 1,
                        // 12); type 2 would read viewTimes instead.
                        view?.onCountsLoaded((map["id"] as Int), type, counts)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                })
    }

}
