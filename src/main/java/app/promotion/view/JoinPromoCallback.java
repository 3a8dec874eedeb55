/*
 * Extends BaseView with hooks for a wrapped JoinInfoV2 and a wrapped NewPromoStatus, plus an
 * onError that receives only a message string, not a response.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.user.NewPromoStatus;
import com.gardavia.module_base.bean.v2.JoinInfoV2;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface JoinPromoCallback extends BaseView {

    void onError(String errMsg);
    void onJoinInfoLoaded(PlzResp<JoinInfoV2> resp);
    void onPromoStatusLoaded(PlzResp<NewPromoStatus> resp);
}
