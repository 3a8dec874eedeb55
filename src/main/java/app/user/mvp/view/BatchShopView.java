package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.BatchResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.ShopListResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * onEmptyResult and onEmptyResult2 accept a PlzResp of any payload type, while onBatchResult and
 * onShopList are typed.
 */
public interface BatchShopView extends BaseView {

    void onEmptyResult(PlzResp<?> result);

    void onBatchResult(PlzResp<BatchResp> result);

    void showError(String errorMsg);

    void onEmptyResult2(PlzResp<?> result);

    void onShopList(PlzResp<ShopListResp> result);
}
