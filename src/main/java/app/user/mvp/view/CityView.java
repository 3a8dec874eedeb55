/*
 * Callbacks for String-payload responses on the registration check and the verify code, a
 * LoginInfo response, a plain error message, and a PlzListResp of OpenedCity entries rather than a
 * PlzResp.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.LoginInfo;
import com.gardavia.module_base.bean.OpenedCity;
import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface CityView extends BaseView {

    void onRegisteredChecked(PlzResp<String> result);

    void onLoginInfo(PlzResp<LoginInfo> result);

    void onVerifyCodeSent(PlzResp<String> result);

    void showError(String errorMsg);

    void onOpenedCities(PlzListResp<OpenedCity> result);
}
