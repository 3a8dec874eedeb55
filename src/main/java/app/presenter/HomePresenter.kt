/*
 * Sends clue-count, banner, news, clue-save, verify-code and news-stat requests through one
 * ExtraLoader, and passes each onNext result to a matching ClueView method. Failures go to
 * showError, except banners, which only hide loading. The banner, news and stat calls hide loading
 * on both error and completion. The clue-count, save and verify-code calls never touch loading and
 * ignore completion.
 */
package app.presenter

import app.callback.ClueView
import app.net.request.ExtraLoader
import com.gardavia.module_base.bean.ClueCntInfo
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

/**
 * loadClueCount, saveClueInfo and requestVerifyCode skip the request when no view is attached. The
 * other methods send it anyway and drop results through view?.
 */
class HomePresenter : BasePresenter<ClueView>() {

    /**
     * Shared by every request method, so all of them go through the same loader instance.
     */
    private val model = ExtraLoader<Any>()

    /**
     * 获取线索数量
     */
    fun loadClueCount() {
        // The attach check runs once, before sending; if the view detaches while the request is in
        // flight, the callbacks still do nothing through view?.
        if (!isViewAttached) return
        model.getClueCount(view?.bindLifecycle(), object : HttpCallback<PlzResp<ClueCntInfo>>() {
            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }

            // Completion is ignored, so a caller that showed loading must clear it itself.
            override fun onComplete() {
            }

            override fun onNext(res: PlzResp<ClueCntInfo>?) {
                view?.onClueCountLoaded(res)
            }
        })
    }

    /**
     * 轮播图
     */
    fun loadBanners(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // As in loadNews, this never shows loading, only hides it when the request ends.
        model.queryBannerPage(queryMap, map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<PlzPageResp<Banner>>>() {
                    // Unlike the other failure handlers, a banner failure shows no message.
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

    /**
     * Sends the fields in map and reports the server reply through onOrderResult; errors show
     * their message and loading is left alone.
     */
    fun saveClueInfo(map: HashMap<String, Any>) {
        if (!isViewAttached) return
        model.saveClueInfo(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }

            override fun onComplete() {
            }

            override fun onNext(res: PlzResp<String>?) {
                view?.onOrderResult(res)
            }
        })
    }

    /**
     * Takes a String-valued map, unlike the other requests, which take HashMap<String, Any>.
     */
    fun requestVerifyCode(map: HashMap<String, String>) {
        if (!isViewAttached) return
        model.getVerifyCode(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }

            override fun onComplete() {
            }

            override fun onNext(res: PlzResp<String>?) {
                // The response is unwrapped with !!, so a null response throws
                // NullPointerException here instead of reaching onBindResult.
                view?.onBindResult(res!!)
            }
        })
    }

    /**
     * 成功后以 map 中的 id 和标题回调
     */
    fun updateNewsStats(map: HashMap<String, Any>, title: String) {
        // The map is both the request body and the source of the id passed back on success.
        model.updateNewsStats(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
                view?.hideLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }

            override fun onNext(res: PlzResp<String>?) {
                // The id is read back through toString and toInt: an id of 42 or "42" becomes 42.
                // If the key is missing, toString gives "null" and toInt throws
                // NumberFormatException.
                view?.onCodeMessage(map["id"].toString().toInt(), title)
            }
        })
    }
}
