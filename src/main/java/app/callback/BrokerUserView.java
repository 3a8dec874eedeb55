/*
 * Callbacks for a view showing a BrokeUser and its privacy number. Both results arrive in PlzResp,
 * while showError takes a bare String.
 */
package app.callback;

import com.gardavia.module_base.bean.PrivacyNumberInfo;
import com.gardavia.module_base.bean.mall.BrokeUser;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface BrokerUserView extends BaseView {
    void showError(String s);

    void onPrivacyNumber(PlzResp<PrivacyNumberInfo> resp);

    void onBrokeUserLoaded(PlzResp<BrokeUser> resp);
}
