/*
 * Loads a privacy number and a page of mall news for a MallNewsPrivacyView through a PairLoader.
 * Each request shows a loading indicator and clears it on error or completion. Privacy-number
 * errors appear as toasts, while news errors go through showError. Responses, possibly null, are
 * passed straight to the view.
 */
package app.presenter

import app.callback.MallNewsPrivacyView
import app.net.request.PairLoader
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.v2.MallNews
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class MallNewsPresenter : BasePresenter<MallNewsPrivacyView>() {

    private val model = PairLoader<Any>()

    /**
     * This has the same name and callback shape as HomePresenter2.loadPrivacyNumber, but the
     * request goes through PairLoader, and failures are shown as toasts instead of through
     * showError.
     */
    fun loadPrivacyNumber(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.getPrivacyNumber(map,view?.bindLifecycle(),object :HttpCallback<PlzResp<PrivacyNumberInfo>?>() {
            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
                view?.hideLoading()
            }
            override fun onNext(resp: PlzResp<PrivacyNumberInfo>?) {
                view?.onPrivacyNumber(resp)
            }
            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    fun loadMallNews(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        // The whole page response is forwarded as is; whatever PlzPageResp holds is left for the
        // view to read.
        model.queryAdviserNewsPage(queryMap,map, view?.bindLifecycle(), object :
            HttpCallback<PlzResp<PlzPageResp<MallNews>>?>() {

            override fun onError(e: ApiException) {
                view?.showError(e.msg)
                view?.hideLoading()
            }

            override fun onNext(resp: PlzResp<PlzPageResp<MallNews>>?) {
                view?.onMallNewsPageLoaded(resp)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

}
