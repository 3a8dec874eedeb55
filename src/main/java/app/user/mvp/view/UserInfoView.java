/*
 * Callbacks for a UserInfo response wrapped in PlzResp and for a plain error message.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.hxBase.BaseView;

public interface UserInfoView extends BaseView {

    void showError(String errorMsg);

    void onUserInfo(PlzResp<UserInfo> result);
}
