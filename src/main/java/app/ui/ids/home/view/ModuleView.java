/*
 * Receives the module screen's results: a page of banners through onBannerPage, the promoted
 * modules through onModules, and any failure message through showError.
 */
package app.ui.ids.home.view;

import com.gardavia.module_base.bean.home.ModuleListResp;
import com.gardavia.module_base.bean.v2.Banner;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * The view of ModulePresenter (banners and promoted listings).
 */
public interface ModuleView extends BaseView {
    void onBannerPage(PlzResp<PlzPageResp<Banner>> resp);

    void onModules(PlzResp<ModuleListResp> resp);

    void showError(String msg);
}
