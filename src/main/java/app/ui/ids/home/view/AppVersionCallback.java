/*
 * Receives the app-version result: onAppVersion takes the wrapped AppVersion response, and
 * showError takes a failure message.
 */
package app.ui.ids.home.view;

import com.gardavia.module_base.bean.config.AppVersion;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * The view of app.user.presenter.AppVersionPresenter.
 */
public interface AppVersionCallback extends BaseView {
    void onAppVersion(PlzResp<AppVersion> resp);

    void showError(String msg);
}
