/*
 * Declares the same two methods as GoodsListCallback: a wrapped PromoGoods page on success and a
 * plain message string on error.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PromoGoods;
import com.gardavia.module_base.hxBase.BaseView;

public interface GoodsPageCallback extends BaseView {

    void onGoodsPageLoaded(PlzResp<PlzPageResp<PromoGoods>> resp);
    void onError(String errMsg);
}
