/*
 * Adds seven methods on top of BaseView: one NewPromoStatus hook, two CoopInfoV2 hooks, three
 * SOMInfo hooks and a message-only onError. Hooks that share a type are told apart only by which
 * one is called.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.user.NewPromoStatus;
import com.gardavia.module_base.bean.v2.CoopInfoV2;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.SOMInfo;
import com.gardavia.module_base.hxBase.BaseView;

public interface SomCoopCallback extends BaseView {

    void onPromoStatusLoaded(PlzResp<NewPromoStatus> resp);
    void onCoopInfoAltLoaded(PlzResp<CoopInfoV2> resp);
    void onSomInfoLoaded(PlzResp<SOMInfo> resp);
    void onSomInfoAltLoaded(PlzResp<SOMInfo> resp);
    void onError(String errMsg);
    void onCoopInfoLoaded(PlzResp<CoopInfoV2> resp);
    void onSomInfoThirdLoaded(PlzResp<SOMInfo> resp);
}
