package app.ui.ids.home.view;

import com.gardavia.module_base.bean.home.MPlzListInfo;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.RecommendTagResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * The view of RecommendPresenter (the home child tabs). The fragments implement it under other names, each of
 * which hands this call on to its own method.
 */
public interface CooperationView extends BaseView {
    void onRecommendTags(PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo>>> resp);
}
