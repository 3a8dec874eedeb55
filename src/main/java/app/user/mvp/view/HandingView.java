/*
 * Callback contract for a view that receives one page of HandingResult items wrapped in PlzResp,
 * plus a plain error message.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.HandingResult;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface HandingView extends BaseView {

    void onHandingPage(PlzResp<PlzPageResp<HandingResult>> result);

    void showError(String errorMsg);
}
