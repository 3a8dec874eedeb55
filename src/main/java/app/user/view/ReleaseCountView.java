/*
 * Receives the Mine tab's results: publication counts through showReleaseCount, the user's info
 * through showUserInfo, and failure messages through showError.
 */
package app.user.view;

import com.gardavia.module_base.bean.user.ReleaseCount;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * The view of app.user.presenter.ReleaseCountPresenter (the "Mine" tab).
 */
public interface ReleaseCountView extends BaseView {
    void showReleaseCount(PlzResp<ReleaseCount> resp);

    void showUserInfo(PlzResp<UserInfo> resp);

    void showError(String msg);
}
