/*
 * Callbacks for two String-payload responses, named for a sent verify code and a saved password.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface PasswordView extends BaseView {

    void onVerifyCodeSent(PlzResp<String> result);

    void onPasswordSaved(PlzResp<String> result);
}
