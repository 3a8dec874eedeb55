package app.user.mvp.view;

import com.gardavia.module_base.bean.LoginInfo;
import com.gardavia.module_base.bean.TimUserSign;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * Declares every LoginView callback and adds onStringResult2 through onStringResult5 plus
 * onLoginInfo2, which share signatures with onStringResult and onLoginInfo.
 */
public interface AccountView extends BaseView {

    void onLoginInfo(PlzResp<LoginInfo> result);

    void onStringResult(PlzResp<String> result);

    void onStringResult2(PlzResp<String> result);

    void onStringResult3(PlzResp<String> result);

    void onStringResult4(PlzResp<String> result);

    void onStringResult5(PlzResp<String> result);

    void onUserSign(PlzResp<TimUserSign> result);

    void onLoginInfo2(PlzResp<LoginInfo> result);

    void onLoginInfoRefresh(PlzResp<LoginInfo> result);
}
