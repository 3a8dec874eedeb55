package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.RentSeekInfo;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * onRentPage receives pages of RentSeekInfo items, while the three onEmptyResult callbacks take a
 * PlzResp of any payload type.
 */
public interface RentView extends BaseView {

    void onEmptyResult(PlzResp<?> result);

    void showError(String errorMsg);

    void onEmptyResult2(PlzResp<?> result);

    void onEmptyResult3(PlzResp<?> result);

    void onRentPage(PlzResp<PlzPageResp<RentSeekInfo>> result);
}
