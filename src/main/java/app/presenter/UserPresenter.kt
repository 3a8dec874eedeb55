/*
 * Loads a broker user's shop info and a privacy number through one BasicLoader and reports each
 * result to the BrokerUserView. Both requests show loading first and hide it in onError or
 * onComplete. Shop info failures go to showError, and privacy number failures go to showToast.
 */
package app.presenter

import app.callback.BrokerUserView
import app.net.request.BasicLoader
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.mall.BrokeUser
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class UserPresenter : BasePresenter<BrokerUserView>() {
    private val model = BasicLoader<Any>()

    fun fetchBrokeUser(map: HashMap<String, Any>) {
        // The shop info request starts only when isViewAttached is true. Otherwise the call does
        // nothing.
        if(isViewAttached){
            getView()?.showLoading(true)
            model.getUserShopInfo(map, getView()?.bindLifecycle(), object :
                HttpCallback<PlzResp<BrokeUser>>() {
                override fun onError(e: ApiException) {
                    getView()?.showError(e.msg)
                    getView()?.hideLoading()
                }

                override fun onNext(resp: PlzResp<BrokeUser>?) {
                    getView()?.onBrokeUserLoaded(resp)
                }

                override fun onComplete() {
                    getView()?.hideLoading()
                }
            })
        }

    }

    fun fetchPrivacyNumber(map: HashMap<String, Any>) {
        getView()?.showLoading(true)
        // This request has no isViewAttached check, so it is sent even when there is no view. In
        // that case the ?. calls skip showLoading and every callback.
        model.getPrivacyNumber(map, getView()?.bindLifecycle(), object : HttpCallback<PlzResp<PrivacyNumberInfo>>() {
            override fun onError(e: ApiException) {
                getView()?.showToast(e.msg)
                getView()?.hideLoading()
            }

            override fun onNext(resp: PlzResp<PrivacyNumberInfo>?) {
                getView()?.onPrivacyNumber(resp)
            }

            override fun onComplete() {
                getView()?.hideLoading()
            }
        })
    }
}
