/*
 * Fetches a page of banners and a module list through one ModuleModel and hands each response to
 * ModuleView. loadBannerPage sends nothing unless a view is attached and shows no progress.
 * loadModules sends the request even with no view attached, shows loading first and hides it from
 * both onError and onComplete. Errors from both requests reach showError with the exception's msg.
 */
package app.user.presenter

import app.ui.ids.home.view.ModuleView
import app.ui.ids.home.model.ModuleModel
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class ModulePresenter : BasePresenter<ModuleView?>() {
    private val model: ModuleModel<Any> = ModuleModel()

    fun loadBannerPage(queryMap: HashMap<String, Any?>, map: HashMap<String, Any?>) {
        if (isViewAttached()) {
            model.fetchBannerPage(
                queryMap,
                map,
                getView()?.bindLifecycle(),
                object : HttpCallback<PlzResp<PlzPageResp<Banner?>?>?>() {
                    // e is declared non-null, so msg is read directly.
                    public override fun onError(e: ApiException) {
                        getView()?.showError(e.msg)
                    }

                    public override fun onNext(resp: PlzResp<PlzPageResp<Banner?>?>?) {
                        getView()?.onBannerPage(resp)
                    }

                    public override fun onComplete() {
                    }
                })
        }
    }

    fun loadModules(queryMap: HashMap<String, Any?>, map: HashMap<String, Any?>) {
        // showLoading(true) runs before the request. hideLoading is called from onError as well as
        // onComplete, so a failed module load does not leave the indicator up.
        getView()?.showLoading(true)
        model.fetchModules(
            queryMap,
            map,
            getView()?.bindLifecycle(),
            object : HttpCallback<PlzResp<ModuleListResp?>?>() {
                // e may be null here, and then showError gets null while hideLoading still runs.
                public override fun onError(e: ApiException?) {
                    getView()?.showError(e?.msg)
                    getView()?.hideLoading()
                }

                public override fun onNext(resp: PlzResp<ModuleListResp?>?) {
                    getView()?.onModules(resp)
                }

                public override fun onComplete() {
                    getView()?.hideLoading()
                }
            })
    }
}
