/*
 * Two callbacks: a MapRoomResp wrapped in PlzResp, and showError with a plain message.
 */
package app.callback;

import com.gardavia.module_base.bean.v2.MapRoomResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface MapRoomView extends BaseView {
    void showError(String s);

    void onMapRoomLoaded(PlzResp<MapRoomResp> resp);

}
