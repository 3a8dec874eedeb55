/*
 * Drives the shop publish screen for a SomPublishCallback view: it loads one shop's details by id,
 * fetches the user's unpublished count, and saves a new or edited shop. All four methods share one
 * ListApiRequest and turn errors into toasts. Methods that show a loading indicator hide it again
 * in both onError and onComplete, so either ending clears it. loadUserUnpublished shows no
 * indicator.
 */
package app.presenter2

import app.net.request2.ListApiRequest
import app.promotion.view.SomPublishCallback
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.bean.v2.SOMInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class ShopPresenter : BasePresenter<SomPublishCallback>() {

    private val model = ListApiRequest<Any>()

    /**
     * shopId is the only input here. Unlike the map-based methods, it goes to getStoreDetail as a
     * plain string.
     */
    fun loadShopInfo(shopId: String) {
        getView()?.showLoading(true)
        model.getStoreDetail(shopId, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<SOMInfo>>() {
            // e may be null here, hence e?.msg, and in that case the toast receives null.
            override fun onError(e: ApiException?) {
                getView()?.showToast(e?.msg)
                getView()?.hideLoading()
            }

            override fun onNext(resp: PlzResp<SOMInfo>) {
                getView()?.onSomInfoLoaded(resp)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }

    /**
     * Same request and view calls as RentSeekPresenter.loadUserUnpublished, silent with no loading
     * indicator.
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

    fun submitPublish(map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        // saveStore creates the shop, and submitUpdate uses updateStore instead. Both report
        // through onPublishResultLoaded.
        model.saveStore(map,getView()?.bindLifecycle(), object : HttpCallback<PlzResp<PublishResult>>() {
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

    fun submitUpdate(map: HashMap<String, Any>){
        getView()?.showLoading(true)
        model.updateStore(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<PublishResult>>(){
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
