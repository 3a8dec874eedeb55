/*
 * Fetches a paged list through DualParamLoader.searchArticles and passes the outcome to the
 * PlzListView. Errors go to showError and each response goes to onListLoaded.
 */
package app.presenter

import app.callback.PlzListView
import app.net.request.DualParamLoader
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class ListPresenter : BasePresenter<PlzListView>() {

    private val model = DualParamLoader<Any>()

    fun fetchList(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // getView()?.bindLifecycle() is passed with the request. Every view call uses ?., so it is
        // skipped whenever getView() returns null at that moment.
        model.searchArticles(queryMap, map, getView()?.bindLifecycle(), object :
            HttpCallback<PlzResp<PlzPageResp<MPlzListInfo>>>() {
            override fun onError(e: ApiException?) {
                getView()?.showError(e?.msg)
            }

            override fun onNext(resp: PlzResp<PlzPageResp<MPlzListInfo>>?) {
                getView()?.onListLoaded(resp)
            }

            override fun onComplete() {

            }
        })
    }

}
