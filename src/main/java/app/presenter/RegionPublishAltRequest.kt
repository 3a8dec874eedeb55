/*
 * Loads the open-city region list and publishes a store for the attached RegionPublishView through
 * a TextMapLoader. The region lookup takes a String-to-String map, while publish takes a
 * String-to-Any map. Each map is handed to the loader as is. Neither request touches a loading
 * indicator, and both report failures only as a toast.
 */
package app.presenter

import app.callback.RegionPublishView
import app.net.request.TextMapLoader
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class RegionPublishAltRequest : BasePresenter<RegionPublishView>() {

    private val loader = TextMapLoader<Any>()

    fun getRegionList(map: HashMap<String, String>) {
        // The region list comes back as PlzListResp rather than PlzResp and goes straight to
        // onRegionListLoaded.
        loader.getOpenCityDetail(map, getView()?.bindLifecycle(), object : HttpCallback<PlzListResp<RegionInfo>>() {

            override fun onError(e: ApiException) {
                getView()?.showToast(e.msg)
            }

            override fun onNext(t: PlzListResp<RegionInfo>) {
                getView()?.onRegionListLoaded(t)
            }

            override fun onComplete() {

            }
        })
    }

    fun publish(map: HashMap<String, Any>) {
        loader.saveStore(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<PublishResult>>() {

            override fun onError(e: ApiException) {
                getView()?.showToast(e.msg)
            }

            override fun onNext(t: PlzResp<PublishResult>) {
                getView()?.onPublishResult(t)
            }

            override fun onComplete() {

            }
        })
    }
}
