package app.presenter

import app.callback.ModuleListView
import app.net.request.FullLoader
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class ModulePresenter : BasePresenter<ModuleListView>() {
    private val model = FullLoader<Any>()

    //module list
    fun fetchModuleList(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        // The query map and body map are passed to searchAdArticles separately. The loading shown above is hidden
        // in both onError and onComplete.
        model.searchAdArticles(queryMap, map, getView()?.bindLifecycle(), object :
            HttpCallback<PlzResp<ModuleListResp>>() {
            override fun onError(e: ApiException?) {
                // e is nullable here, so showError may receive null.
                getView()?.showError(e?.msg)
                getView()?.hideLoading()
            }

            override fun onNext(resp: PlzResp<ModuleListResp>?) {
                getView()?.onModuleListLoaded(resp)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }
}
