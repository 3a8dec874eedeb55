/*
 * Callbacks for one page of MPlzListInfo items wrapped in PlzResp and for a plain error message
 * string.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.home.MPlzListInfo;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface RentSeekView extends BaseView {

    void showError(String errorMsg);

    void onRentSeekPage(PlzResp<PlzPageResp<MPlzListInfo>> result);
}
