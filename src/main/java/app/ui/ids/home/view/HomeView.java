/*
 * Declares one callback for each home feed request, each taking the response wrapper that request
 * yields, plus a shared showError. Lists arrive as PlzListResp, and paged data arrives as PlzResp
 * of PlzPageResp.
 */
package app.ui.ids.home.view;

import com.gardavia.module_base.bean.ClueCntInfo;
import com.gardavia.module_base.bean.OpenedCity;
import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.home.Subway;
import com.gardavia.module_base.bean.v2.Banner;
import com.gardavia.module_base.bean.v2.News;
import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * The view of app.user.presenter.HomePresenter (the home feed).
 */
public interface HomeView extends BaseView {
    void onClueCount(PlzResp<ClueCntInfo> resp);

    void onBanners(PlzResp<PlzPageResp<Banner>> resp);

    /**
     * newsType travels with the page, so one callback can serve several news lists and the
     * implementor can tell them apart.
     */
    void onNews(PlzResp<PlzPageResp<News>> resp, int newsType);

    void onOpenedCities(PlzListResp<OpenedCity> resp);

    /**
     * A failure of the city list has its own callback, separate from showError.
     */
    void showCitiesError(String msg);

    void onRegions(PlzListResp<RegionInfo> resp);

    void onConfig(PlzListResp<CfgData> resp);

    void onSubways(PlzListResp<Subway> resp);

    void onSetting(PlzResp<String> resp);

    void onSubmitSetting(PlzResp<String> resp);

    void showError(String msg);
}
