/*
 * Adapts the presenter's showUserInfo and showError callbacks to onUserInfoResult and onError
 * through default methods, so an implementer writes only those two.
 */
package b.app.client.main.mvp.contract;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.UserInfo;

import app.user.view.UserInfoView;

/**
 * UserInfoPresenter's view under the names ReleaseFragment uses.
 */
public interface ReleaseView extends UserInfoView {
    void onUserInfoResult(PlzResp<UserInfo> resp);

    void onError(String msg);

    @Override
    default void showUserInfo(PlzResp<UserInfo> resp) {
        onUserInfoResult(resp);
    }

    @Override
    default void showError(String msg) {
        onError(msg);
    }
}
