/*
 * Offers the same two requests as RegionPublishAltRequest, the region list and a store publish,
 * but through a StringMapLoader and a RegionView. Failures are reported through showError instead
 * of a toast. Only publish shows a loading indicator, hiding it in both onError and onComplete.
 * The region lookup runs without one.
 */
package app.presenter

import app.callback.RegionView
import app.net.request.StringMapLoader
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class RegionPublishRequest : BasePresenter<RegionView>() {

    private val loader = StringMapLoader<Any>()

    fun getRegionList(map: HashMap<String, String>) {
        // No indicator is shown here, so the empty onComplete has nothing to undo.
        loader.getOpenCityDetail(map, getView()?.bindLifecycle(), object : HttpCallback<PlzListResp<RegionInfo>>() {

            override fun onError(e: ApiException) {
                getView()?.showError(e.msg)
            }

            override fun onNext(t: PlzListResp<RegionInfo>) {
                getView()?.onRegionListLoaded(t)
            }

            override fun onComplete() {

            }
        })
    }

    fun publish(map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        loader.saveStore(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<PublishResult>>() {

            // The indicator is hidden in both onError and onComplete, so whichever of them ends
            // the request clears it.
            override fun onError(e: ApiException) {
                getView()?.showError(e.msg)
                getView()?.hideLoading()
            }

            override fun onNext(t: PlzResp<PublishResult>) {
                getView()?.onPublishResult(t)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }
}
