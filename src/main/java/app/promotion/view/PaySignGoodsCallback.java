/*
 * onPaySignLoaded and onPaySignAltLoaded both take a wrapped PaySignV2, so only the hook that is
 * called tells the two results apart. The remaining methods handle a PromoGoods page and an error
 * message.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.v2.PaySignV2;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PromoGoods;
import com.gardavia.module_base.hxBase.BaseView;

public interface PaySignGoodsCallback extends BaseView {

    void onPaySignLoaded(PlzResp<PaySignV2> resp);
    void onGoodsPageLoaded(PlzResp<PlzPageResp<PromoGoods>> resp);
    void onPaySignAltLoaded(PlzResp<PaySignV2> resp);
    void onError(String errMsg);
}
