/*
 * Loads a page of followed merchants and toggles a follow through GoodsRequests, passing results
 * to MallListView. The page load shows loading and clears it on error or completion; the follow
 * toggle shows none. Both calls report failures as a toast.
 */
package app.presenter3

import app.net.request3.GoodsRequests
import app.user.mvp.view.MallListView
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class MerchantPresenter : BasePresenter<MallListView>() {
    private val model = GoodsRequests<Any>()

    fun loadMerchantPage(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.queryUserFollowPage(queryMap, map, view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<MPlzInfo>>>() {
                override fun onNext(t: PlzResp<PlzPageResp<MPlzInfo>>?) {
                    view?.onMallPage(t)
                }

                // e is nullable here, so showToast gets null when no exception object arrives;
                // hideLoading still runs.
                override fun onError(e: ApiException?) {
                    view?.showToast(e?.msg)
                    view?.hideLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }

    /**
     * One call, saveOrCancelFollow, serves both directions; the map is sent unchanged and the
     * String reply goes to onStringResult.
     */
    fun updateMerchant(map: HashMap<String, Any>) {
        model.saveOrCancelFollow(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onNext(t: PlzResp<String>?) {
                view?.onStringResult(t)
            }

            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
            }

            override fun onComplete() {
            }
        })
    }
}
