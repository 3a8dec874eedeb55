/*
 * Callbacks for a String-payload response and one page of MPlzInfo items; MallPageView declares
 * the same two methods in the other order.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.home.MPlzInfo;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface MallListView extends BaseView {

    void onStringResult(PlzResp<String> result);

    void onMallPage(PlzResp<PlzPageResp<MPlzInfo>> result);
}
