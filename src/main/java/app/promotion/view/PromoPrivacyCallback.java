/*
 * Extends BaseView with hooks for wrapped PrivacyNumberInfo, CoopInfoV2 and NewPromoStatus
 * responses and a message-string onError. The last two hooks match CoopPromoCallback's methods.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.PrivacyNumberInfo;
import com.gardavia.module_base.bean.user.NewPromoStatus;
import com.gardavia.module_base.bean.v2.CoopInfoV2;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface PromoPrivacyCallback extends BaseView {

    void onPrivacyNumberLoaded(PlzResp<PrivacyNumberInfo> resp);
    void onError(String errMsg);
    void onCoopInfoLoaded(PlzResp<CoopInfoV2> resp);
    void onPromoStatusLoaded(PlzResp<NewPromoStatus> resp);
}
