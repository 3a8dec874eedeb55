package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.RentSeekInfo;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * onRentPage receives pages of RentSeekInfo items, while onRestored, onRecycled and onDeleted
 * take a PlzResp of any payload type.
 */
public interface RentView extends BaseView {

    void onRestored(PlzResp<?> result);

    void showError(String errorMsg);

    void onDeleted(PlzResp<?> result);

    void onRecycled(PlzResp<?> result);

    void onRentPage(PlzResp<PlzPageResp<RentSeekInfo>> result);
}
