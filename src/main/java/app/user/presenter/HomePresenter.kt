/*
 * Loads home-screen data through one HomeModel and forwards every response, unchanged, to a
 * matching HomeView callback. Each public method starts one request. It passes the view's
 * bindLifecycle() result and an HttpCallback whose onNext routes the response to the view and
 * whose onError reports the exception message. Most loaders first check isViewAttached() and send
 * nothing when no view is attached; loadBanners, loadNews and loadOpenedCities send regardless and
 * rely on getView()?. to drop results. No method shows a loading indicator, and onComplete is
 * empty in every one.
 */
package app.user.presenter

import app.ui.ids.home.view.HomeView
import app.ui.ids.home.model.HomeModel
import com.gardavia.module_base.bean.ClueCntInfo
import com.gardavia.module_base.bean.OpenedCity
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.Subway
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class HomePresenter : BasePresenter<HomeView?>() {
    /**
     * This is the only field, and all nine requests go through this instance.
     */
    private val model: HomeModel<Any> = HomeModel()

    fun loadClueCount() {
        // With no view attached the request is never sent, so none of the callbacks below can run.
        if (isViewAttached()) {
            // The clue-count request carries no caller input, only the lifecycle binding and the
            // callback.
            model.fetchClueCount(
                getView()?.bindLifecycle(),
                object : HttpCallback<PlzResp<ClueCntInfo?>?>() {
                    public override fun onError(e: ApiException?) {
                        getView()?.showError(e?.msg)
                    }

                    public override fun onNext(resp: PlzResp<ClueCntInfo?>?) {
                        getView()?.onClueCount(resp)
                    }

                    public override fun onComplete() {
                    }
                })
        }
    }

    /**
     * queryMap and map are both forwarded untouched; fetchBanners decides how they are used, not
     * this presenter.
     */
    fun loadBanners(queryMap: HashMap<String, Any?>, map: HashMap<String, Any?>) {
        model.fetchBanners(
            queryMap,
            map,
            getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<Banner?>?>?>() {
                public override fun onError(e: ApiException?) {
                    getView()?.showError(e?.msg)
                }

                public override fun onNext(resp: PlzResp<PlzPageResp<Banner?>?>?) {
                    getView()?.onBanners(resp)
                }

                public override fun onComplete() {
                }
            })
    }

    fun loadNews(queryMap: HashMap<String, Any?>, map: HashMap<String, Any?>) {
        model.fetchNews(
            queryMap,
            map,
            getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<News?>?>?>() {
                public override fun onError(e: ApiException?) {
                    getView()?.showError(e?.msg)
                }

                public override fun onNext(resp: PlzResp<PlzPageResp<News?>?>?) {
                    // The map is read again after the response arrives, so the view learns which
                    // news type this page belongs to. The "newsType" entry must exist and its
                    // toString() must parse as an Int: 3 or "3" both give 3, while a missing key
                    // yields the string "null" and toInt() throws NumberFormatException. Because
                    // the same map object is captured, a change made to it after loadNews returns
                    // changes the number reported here.
                    getView()?.onNews(resp, map["newsType"].toString().toInt())
                }

                public override fun onComplete() {
                }
            })
    }

    fun loadOpenedCities() {
        model.fetchOpenedCities(
            getView()?.bindLifecycle(),
            object : HttpCallback<PlzListResp<OpenedCity?>?>() {
                public override fun onError(e: ApiException?) {
                    // City failures go to showCitiesError instead of showError, so the view can
                    // handle them apart from other home errors.
                    getView()?.showCitiesError(e?.msg)
                }

                public override fun onNext(resp: PlzListResp<OpenedCity?>?) {
                    getView()?.onOpenedCities(resp)
                }

                public override fun onComplete() {
                }
            })
    }

    fun loadRegions(map: HashMap<String?, String?>) {
        if (isViewAttached()) {
            model.fetchRegions(
                map,
                getView()?.bindLifecycle(),
                object : HttpCallback<PlzListResp<RegionInfo?>?>() {
                    // e is declared non-null here, so msg is read without ?.; loadConfig's onError
                    // does the same.
                    public override fun onError(e: ApiException) {
                        getView()?.showError(e.msg)
                    }

                    public override fun onNext(resp: PlzListResp<RegionInfo?>?) {
                        getView()?.onRegions(resp)
                    }

                    public override fun onComplete() {
                    }
                })
        }
    }

    fun loadConfig() {
        if (isViewAttached()) {
            model.fetchConfig(
                getView()?.bindLifecycle(),
                object : HttpCallback<PlzListResp<CfgData?>?>() {
                    public override fun onError(e: ApiException) {
                        getView()?.showError(e.msg)
                    }

                    public override fun onNext(resp: PlzListResp<CfgData?>?) {
                        getView()?.onConfig(resp)
                    }

                    public override fun onComplete() {
                    }
                })
        }
    }

    fun loadSubways(map: HashMap<String, Any?>) {
        if (isViewAttached()) {
            model.fetchSubways(
                map,
                getView()?.bindLifecycle(),
                object : HttpCallback<PlzListResp<Subway?>?>() {
                    public override fun onError(e: ApiException?) {
                        getView()?.showError(e?.msg)
                    }

                    public override fun onNext(resp: PlzListResp<Subway?>?) {
                        getView()?.onSubways(resp)
                    }

                    public override fun onComplete() {
                    }
                })
        }
    }

    fun loadSetting(map: HashMap<String, Any?>) {
        if (isViewAttached()) {
            model.fetchSetting(
                map,
                getView()?.bindLifecycle(),
                object : HttpCallback<PlzResp<String?>?>() {
                    public override fun onError(e: ApiException?) {
                        getView()?.showError(e?.msg)
                    }

                    public override fun onNext(resp: PlzResp<String?>?) {
                        // onSetting and onSubmitSetting are separate callbacks. The view can
                        // therefore tell a fetched setting from a submit result, even though both
                        // carry PlzResp<String?>.
                        getView()?.onSetting(resp)
                    }

                    public override fun onComplete() {
                    }
                })
        }
    }

    fun submitSetting(map: HashMap<String?, String?>) {
        if (isViewAttached()) {
            model.submitSetting(
                map,
                getView()?.bindLifecycle(),
                object : HttpCallback<PlzResp<String?>?>() {
                    public override fun onError(e: ApiException?) {
                        getView()?.showError(e?.msg)
                    }

                    public override fun onNext(resp: PlzResp<String?>?) {
                        // resp is forced with !!, so a null response throws NullPointerException
                        // here and onSubmitSetting is not called.
                        getView()?.onSubmitSetting(resp!!)
                    }

                    public override fun onComplete() {
                    }
                })
        }
    }
}
