/*
 * Extends BaseView with two result hooks taking wrapped CoopInfoV2 and NewPromoStatus responses;
 * it declares no onError of its own.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.user.NewPromoStatus;
import com.gardavia.module_base.bean.v2.CoopInfoV2;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface CoopPromoCallback extends BaseView {

    void onCoopInfoLoaded(PlzResp<CoopInfoV2> resp);
    void onPromoStatusLoaded(PlzResp<NewPromoStatus> resp);
}
