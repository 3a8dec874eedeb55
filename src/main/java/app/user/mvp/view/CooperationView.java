package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.CoopInfoV2;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * onCoopPage receives a paged list of CoopInfoV2. onRestored, onRecycled and onDeleted
 * accept any payload type.
 */
public interface CooperationView extends BaseView {

    void onRestored(PlzResp<?> result);

    void onCoopPage(PlzResp<PlzPageResp<CoopInfoV2>> result);

    void showError(String errorMsg);

    void onRecycled(PlzResp<?> result);

    void onDeleted(PlzResp<?> result);
}
