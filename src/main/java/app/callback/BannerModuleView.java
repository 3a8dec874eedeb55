/*
 * Two callbacks a view implements: one receives a page of banners nested as PlzResp of
 * PlzPageResp, and the other receives the module list in a single PlzResp.
 */
package app.callback;

import com.gardavia.module_base.bean.home.ModuleListResp;
import com.gardavia.module_base.bean.v2.Banner;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface BannerModuleView extends BaseView {
    void onBannerPageLoaded(PlzResp<PlzPageResp<Banner>> resp);

    void onModuleListLoaded(PlzResp<ModuleListResp> resp);
}
