/*
 * Repeats the paired PaySignV2 hooks and message-only onError of PaySignGoodsCallback, and adds
 * hooks for a wrapped UserInfo and a wrapped plain string.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.v2.PaySignV2;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.hxBase.BaseView;

public interface PaySignUserCallback extends BaseView {

    void onPaySignLoaded(PlzResp<PaySignV2> resp);
    void onPaySignAltLoaded(PlzResp<PaySignV2> resp);
    void onError(String errMsg);
    void onUserInfoLoaded(PlzResp<UserInfo> resp);
    void onTextLoaded(PlzResp<String> resp);
}
