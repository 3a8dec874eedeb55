package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.ShopListResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * onShopList is typed with ShopListResp, while onRecycled, onRestored and onDeleted take a
 * PlzResp of any payload.
 */
public interface ShopView extends BaseView {

    void onRecycled(PlzResp<?> result);

    void onRestored(PlzResp<?> result);

    void onShopList(PlzResp<ShopListResp> result);

    void showError(String errorMsg);

    void onDeleted(PlzResp<?> result);
}
