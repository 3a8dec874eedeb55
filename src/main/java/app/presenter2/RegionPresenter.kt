/*
 * Loads the list of regions for a RegionListCallback view and forwards the list response to it,
 * showing a loading indicator for the length of the request. Errors become a toast rather than a
 * dedicated callback.
 */
package app.presenter2

import app.net.request2.StringMapRequest
import app.promotion.view.RegionListCallback
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class RegionPresenter : BasePresenter<RegionListCallback>() {

    private val model = StringMapRequest<Any>()

    fun loadRegions(map:HashMap<String,String>){
        getView()?.showLoading(true)
        model.getOpenCityDetail(map, getView()?.bindLifecycle(),object :HttpCallback<PlzListResp<RegionInfo>>(){
            override fun onError(e: ApiException) {
                getView()?.showToast(e.msg)
                // Hidden on error as well as in onComplete, so either ending of the request clears
                // the indicator shown above.
                getView()?.hideLoading()
            }

            override fun onNext(resp: PlzListResp<RegionInfo>) {
                getView()?.onRegionListLoaded(resp)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }

}
