package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.JoinListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * onJoinList is typed with JoinListResp, while onRestored, onRecycled and onDeleted
 * accept any payload.
 */
public interface JoinView extends BaseView {

    void onRestored(PlzResp<?> result);

    void onRecycled(PlzResp<?> result);

    void showError(String errorMsg);

    void onDeleted(PlzResp<?> result);

    void onJoinList(PlzResp<JoinListResp> result);
}
