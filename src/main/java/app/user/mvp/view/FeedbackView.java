/*
 * Callbacks for one String-payload response and a plain error message.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface FeedbackView extends BaseView {

    void showError(String errorMsg);

    void onStringResult(PlzResp<String> result);
}
