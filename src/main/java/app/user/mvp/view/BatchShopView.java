package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.BatchResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.ShopListResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * onRestored and onDeleted accept a PlzResp of any payload type, while onBatchResult and
 * onShopList are typed.
 */
public interface BatchShopView extends BaseView {

    void onRestored(PlzResp<?> result);

    void onBatchResult(PlzResp<BatchResp> result);

    void showError(String errorMsg);

    void onDeleted(PlzResp<?> result);

    void onShopList(PlzResp<ShopListResp> result);
}
