package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.JoinListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * onJoinList is typed with JoinListResp, while the three onEmptyResult callbacks accept any
 * payload.
 */
public interface JoinView extends BaseView {

    void onEmptyResult(PlzResp<?> result);

    void onEmptyResult2(PlzResp<?> result);

    void showError(String errorMsg);

    void onEmptyResult3(PlzResp<?> result);

    void onJoinList(PlzResp<JoinListResp> result);
}
