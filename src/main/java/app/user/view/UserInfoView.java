/*
 * Callbacks through which a presenter delivers a PlzResp carrying user info, or an error message
 * string.
 */
package app.user.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * The view of app.user.presenter.UserInfoPresenter.
 */
public interface UserInfoView extends BaseView {
    void showUserInfo(PlzResp<UserInfo> resp);

    void showError(String msg);
}
