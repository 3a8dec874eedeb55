/*
 * Lets a view receive the recommend-tag response through onDataLoaded; the default onRecommendTags
 * hands it on unchanged, the same shape as the other CooperationView adapters apart from the
 * method name.
 */
package app.core.home.ui.user.view;

import com.gardavia.module_base.bean.home.MPlzListInfo;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.RecommendTagResp;

/**
 * RecommendPresenter's view under the name and method some home tabs use.
 */
public interface CooperationView extends app.ui.ids.home.view.CooperationView {
    void onDataLoaded(PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo>>> resp);

    @Override
    default void onRecommendTags(PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo>>> resp) {
        onDataLoaded(resp);
    }
}
