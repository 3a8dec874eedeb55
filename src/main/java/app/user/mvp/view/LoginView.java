/*
 * Callbacks for a String-payload response, a TimUserSign response and two LoginInfo responses;
 * onLoginInfo and onLoginInfoRefresh share one signature, so only the method name tells them
 * apart.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.LoginInfo;
import com.gardavia.module_base.bean.TimUserSign;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface LoginView extends BaseView {

    void onStringResult(PlzResp<String> result);

    void onUserSign(PlzResp<TimUserSign> result);

    void onLoginInfo(PlzResp<LoginInfo> result);

    void onLoginInfoRefresh(PlzResp<LoginInfo> result);
}
