/*
 * Callback contract for a view that receives one page of MallAdviserState items and a separate
 * String-payload response.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.config.AppVersion;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * Callback contract for a view that receives an AppVersion response, a String-payload setting
 * response, and a plain error message.
 */
public interface AppVersionView extends BaseView {

    void onAppVersion(PlzResp<AppVersion> result);

    void onSetting(PlzResp<String> result);

    void showError(String errorMsg);
}
