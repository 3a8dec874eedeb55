package app.user.mvp.view;

import com.gardavia.module_base.bean.LoginInfo;
import com.gardavia.module_base.bean.TimUserSign;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * Shares onLoginInfo, onUserSign and onLoginInfoRefresh with LoginView. The String results
 * (onWeChatBound, onRegisteredChecked, onQrLoginScanned, onVerifyCodeSent, onQqBound) share one
 * signature, as onLoginInfo and onWeChatLoginInfo do.
 */
public interface AccountView extends BaseView {

    void onLoginInfo(PlzResp<LoginInfo> result);

    void onWeChatBound(PlzResp<String> result);

    void onRegisteredChecked(PlzResp<String> result);

    void onQrLoginScanned(PlzResp<String> result);

    void onVerifyCodeSent(PlzResp<String> result);

    void onQqBound(PlzResp<String> result);

    void onUserSign(PlzResp<TimUserSign> result);

    void onWeChatLoginInfo(PlzResp<LoginInfo> result);

    void onLoginInfoRefresh(PlzResp<LoginInfo> result);
}
