package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.MallAdviserState;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * onAdviserPage receives a paged list of MallAdviserState wrapped in PlzResp.
 */
public interface AdviserView extends BaseView {

    void onAdviserPage(PlzResp<PlzPageResp<MallAdviserState>> result);

    void onStringResult(PlzResp<String> result);
}
