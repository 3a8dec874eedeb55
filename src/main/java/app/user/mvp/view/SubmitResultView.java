/*
 * Declares only one callback, for a String-payload PlzResp.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface SubmitResultView extends BaseView {

    void onStringResult(PlzResp<String> result);
}
