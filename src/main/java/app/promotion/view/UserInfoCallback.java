/*
 * Adds a wrapped UserInfo hook and a message-only onError on top of BaseView.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.hxBase.BaseView;

public interface UserInfoCallback extends BaseView {

    void onError(String errMsg);
    void onUserInfoLoaded(PlzResp<UserInfo> resp);
}
