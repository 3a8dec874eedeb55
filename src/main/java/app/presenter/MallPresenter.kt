/*
 * Sends two requests through one MixedLoader for a MallNewsView: a privacy number lookup that
 * shows a loading state while it is pending, and a paged mall news query that does not. Results
 * arrive on the view's callbacks, and every view call uses ?. so it is skipped when no view is
 * returned.
 */
package app.presenter

import app.callback.MallNewsView
import app.net.request.MixedLoader
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.v2.MallNews
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class MallPresenter : BasePresenter<MallNewsView>() {
    private val model = MixedLoader<Any>()

    fun fetchPrivacyNumber(map: HashMap<String, Any>) {
        // Loading is hidden in both onError and onComplete, so the indicator is cleared whichever
        // way the request ends.
        getView()?.showLoading(true)
        model.getPrivacyNumber(map, getView()?.bindLifecycle(), object :
            HttpCallback<PlzResp<PrivacyNumberInfo>>() {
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

    //商城列表
    fun fetchMallNews(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // queryMap and map go to queryAdviserNewsPage as separate arguments. Failures reach
        // showError here rather than a toast.
        model.queryAdviserNewsPage(queryMap, map, getView()?.bindLifecycle(), object :
            HttpCallback<PlzResp<PlzPageResp<MallNews>>>() {
            override fun onError(e: ApiException) {
                getView()?.showError(e.msg)
            }

            override fun onNext(resp: PlzResp<PlzPageResp<MallNews>>?) {
                getView()?.onMallNewsLoaded(resp)
            }

            override fun onComplete() {

            }
        })
    }
}
