/*
 * Adds a wrapped NewPromoStatus hook and a message-only onError on top of BaseView.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.user.NewPromoStatus;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface PromoStatusCallback extends BaseView {

    void onPromoStatusLoaded(PlzResp<NewPromoStatus> resp);
    void onError(String errMsg);
}
