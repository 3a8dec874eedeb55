/*
 * Callbacks for two apply results and a file upload, each a String-payload response, plus a plain
 * error message.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface AuthView extends BaseView {

    void onCompanyAckApplied(PlzResp<String> result);

    void onRealNameAckApplied(PlzResp<String> result);

    void showError(String errorMsg);

    void onFileUploaded(PlzResp<String> result);
}
