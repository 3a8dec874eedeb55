/*
 * Extends BaseView with a hook for a wrapped PromoGoods page and a message-only onError, the same
 * pair that GoodsPageCallback declares.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PromoGoods;
import com.gardavia.module_base.hxBase.BaseView;

public interface GoodsListCallback extends BaseView {

    void onGoodsPageLoaded(PlzResp<PlzPageResp<PromoGoods>> resp);
    void onError(String errMsg);
}
