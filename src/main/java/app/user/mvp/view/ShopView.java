package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.ShopListResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * onShopList is typed with ShopListResp, while the onEmptyResult callbacks take a PlzResp of any
 * payload.
 */
public interface ShopView extends BaseView {

    void onEmptyResult(PlzResp<?> result);

    void onEmptyResult2(PlzResp<?> result);

    void onShopList(PlzResp<ShopListResp> result);

    void showError(String errorMsg);

    void onEmptyResult3(PlzResp<?> result);
}
