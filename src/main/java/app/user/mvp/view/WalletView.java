/*
 * Callbacks for one page each of ConsumeRecord and RechargeRecord items, for a UserInfo response,
 * and for a plain error message. The two record callbacks differ only in item type, so each kind
 * of page arrives through its own method.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.ConsumeRecord;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.RechargeRecord;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.hxBase.BaseView;

public interface WalletView extends BaseView {

    void onConsumeRecords(PlzResp<PlzPageResp<ConsumeRecord>> result);

    void showError(String errorMsg);

    void onRechargeRecords(PlzResp<PlzPageResp<RechargeRecord>> result);

    void onUserInfo(PlzResp<UserInfo> result);
}
