/*
 * Callbacks for two String-payload responses, named for a changed mobile number and a sent verify
 * code.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface SmsCodeView extends BaseView {

    void onMobileChanged(PlzResp<String> result);

    void onVerifyCodeSent(PlzResp<String> result);
}
