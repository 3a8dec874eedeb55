/*
 * Drives the rent-seek publish screen: it loads an existing rent-seek entry, the region list and
 * the user's unpublished count, and submits a new or edited entry. Every method goes through one
 * shared ListApiRequest and reports to a RentSeekPublishCallback view, turning errors into toasts.
 * Methods that show a loading indicator hide it in both onError and onComplete, while
 * loadUserUnpublished shows none. submitPublish and submitUpdate both report through
 * onPublishResultLoaded, so the view handles both outcomes in one place.
 */
package app.presenter2

import app.net.request2.ListApiRequest
import app.promotion.view.RentSeekPublishCallback
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.bean.v2.RentSeekInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class RentSeekPresenter : BasePresenter<RentSeekPublishCallback>() {

    /**
     * Created once per presenter and reused by every request method below.
     */
    private val model = ListApiRequest<Any>()

    fun loadRentSeek(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        // getView() is read when the request starts, so with no attached view the lifecycle
        // argument passed here is null.
        model.getRentSeekDetail(queryMap,map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<RentSeekInfo>>() {
            override fun onError(e: ApiException?) {
                getView()?.showToast(e?.msg)
                getView()?.hideLoading()
            }

            override fun onNext(resp: PlzResp<RentSeekInfo>) {
                getView()?.onRentSeekLoaded(resp)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }

    /**
     * Same view calls as RegionPresenter.loadRegions, but sent through this presenter's
     * ListApiRequest.
     */
    fun loadRegions(map: HashMap<String, String>) {
        getView()?.showLoading(true)
        model.getOpenCityDetail(map, getView()?.bindLifecycle(), object : HttpCallback<PlzListResp<RegionInfo>>() {
            override fun onError(e: ApiException) {
                getView()?.showToast(e.msg)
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

    /**
     * No loading indicator here, so failures only toast and onComplete is left empty.
     */
    fun loadUserUnpublished(map: HashMap<String, Any>) {
        model.getUserUnPubInfoCount(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<UserUnPubInfo>>() {
            override fun onError(e: ApiException?) {
                getView()?.showToast(e?.msg)
            }

            override fun onNext(resp: PlzResp<UserUnPubInfo>) {
                getView()?.onUnPublishedLoaded(resp)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * map carries the entry's fields and is handed to insertSeekRent unchanged.
     */
    fun submitPublish(map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        model.insertSeekRent(map,getView()?.bindLifecycle(), object : HttpCallback<PlzResp<PublishResult>>() {
            override fun onError(e: ApiException) {
                getView()?.showToast(e.msg)
                getView()?.hideLoading()
            }

            override fun onNext(resp: PlzResp<PublishResult>) {
                getView()?.onPublishResultLoaded(resp)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }

    /**
     * Same flow as submitPublish but sent through updateSeekRent, with the result going to the
     * same onPublishResultLoaded.
     */
    fun submitUpdate(map: HashMap<String, Any>){
        getView()?.showLoading(true)
        model.updateSeekRent(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<PublishResult>>(){
            override fun onError(e: ApiException?) {
                getView()?.showToast(e?.msg)
                getView()?.hideLoading()
            }

            override fun onNext(resp: PlzResp<PublishResult>) {
                getView()?.onPublishResultLoaded(resp)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }

}
