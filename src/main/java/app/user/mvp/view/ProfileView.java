/*
 * Callbacks for a UserInfo response, three String-payload responses named for avatar, file upload
 * and address, and a plain error message.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.hxBase.BaseView;

public interface ProfileView extends BaseView {

    void onAvatarModified(PlzResp<String> result);

    void showError(String errorMsg);

    void onUserInfo(PlzResp<UserInfo> result);

    void onFileUploaded(PlzResp<String> result);

    void onAddressSaved(PlzResp<String> result);
}
