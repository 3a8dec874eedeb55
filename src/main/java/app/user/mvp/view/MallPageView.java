/*
 * Callbacks for one page of MPlzInfo items and a String-payload response, the same pair that
 * MallListView declares.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.home.MPlzInfo;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface MallPageView extends BaseView {

    void onMallPage(PlzResp<PlzPageResp<MPlzInfo>> result);

    void onStringResult(PlzResp<String> result);
}
