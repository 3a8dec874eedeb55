/*
 * Requests the stores to place on a map with a single loader call and passes the response to the
 * MapRoomView. No loading indicator is shown, and a failure goes to showError with the exception's
 * msg.
 */
package app.presenter

import app.callback.MapRoomView
import app.net.request.SingleCallLoader
import com.gardavia.module_base.bean.v2.MapRoomResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class MapRoomPresenter : BasePresenter<MapRoomView>() {

    private val dataSource = SingleCallLoader<Any>()

    fun loadMapRooms(map: HashMap<String, Any>) {
        // The whole map is sent as given; the caller decides which keys it holds.
        dataSource.findStoreOnMap(map, view?.bindLifecycle(),
                object : HttpCallback<PlzResp<MapRoomResp>>() {
                    override fun onError(e: ApiException?) {
                        view?.showError(e?.msg)
                    }

                    override fun onNext(resp: PlzResp<MapRoomResp>?) {
                        view?.onMapRoomLoaded(resp)
                    }

                    override fun onComplete() {
                    }

                })
    }

}
