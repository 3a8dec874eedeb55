/*
 * Loads recommendation tags through RecommendModel. It passes the nested response, a PlzResp
 * around a RecommendTagResp around a page of MPlzListInfo, to CooperationView.onRecommendTags
 * without unwrapping it. Both maps are forwarded unchanged with the view's bindLifecycle() result,
 * and the request is sent whether or not a view is attached.
 */
package app.user.presenter

import app.ui.ids.home.view.CooperationView
import app.ui.ids.home.model.RecommendModel
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RecommendTagResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class RecommendPresenter : BasePresenter<CooperationView?>() {
    private val model: RecommendModel<Any> = RecommendModel()

    fun loadRecommendTags(queryMap: HashMap<String, Any?>, map: HashMap<String, Any?>) {
        model.fetchRecommendTags(
            queryMap,
            map,
            getView()?.bindLifecycle(),
            object :
                HttpCallback<PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo?>?>?>?>() {
                public override fun onError(e: ApiException?) {
                    // Errors are shown with showToast, not showError as in the other presenters; a
                    // null e passes null.
                    getView()?.showToast(e?.msg)
                }

                public override fun onNext(resp: PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo?>?>?>?) {
                    getView()?.onRecommendTags(resp)
                }

                public override fun onComplete() {
                }
            })
    }
}
