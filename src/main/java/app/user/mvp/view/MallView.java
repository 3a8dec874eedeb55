/*
 * Callback for one page of MPlzInfo items; MallListView and MallPageView declare this same method.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.home.MPlzInfo;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface MallView extends BaseView {

    void onMallPage(PlzResp<PlzPageResp<MPlzInfo>> result);
}
