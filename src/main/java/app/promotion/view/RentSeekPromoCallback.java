/*
 * Extends BaseView with hooks for wrapped NewPromoStatus and RentSeekInfo responses and an onError
 * that carries only a message string.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.user.NewPromoStatus;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.RentSeekInfo;
import com.gardavia.module_base.hxBase.BaseView;

public interface RentSeekPromoCallback extends BaseView {

    void onPromoStatusLoaded(PlzResp<NewPromoStatus> resp);
    void onError(String errMsg);
    void onRentSeekLoaded(PlzResp<RentSeekInfo> resp);
}
