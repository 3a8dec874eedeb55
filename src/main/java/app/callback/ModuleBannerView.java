/*
 * Callbacks for a view that combines the module list, delivered in one PlzResp, with a page of
 * banners nested as PlzResp of PlzPageResp. Errors arrive as plain strings.
 */
package app.callback;

import com.gardavia.module_base.bean.home.ModuleListResp;
import com.gardavia.module_base.bean.v2.Banner;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface ModuleBannerView  extends BaseView {
    void onModuleListLoaded(PlzResp<ModuleListResp> resp);

    void showError(String s);

    void onBannerPageLoaded(PlzResp<PlzPageResp<Banner>> resp);

}
