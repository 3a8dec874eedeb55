/*
 * Callbacks for a view that combines the Subway list, delivered as PlzListResp, with the module
 * list in PlzResp and a banner page nested as PlzResp of PlzPageResp.
 */
package app.callback;

import com.gardavia.module_base.bean.home.ModuleListResp;
import com.gardavia.module_base.bean.home.Subway;
import com.gardavia.module_base.bean.v2.Banner;
import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface SubwayView  extends BaseView {
    void onSubwayListLoaded(PlzListResp<Subway> resp);

    /**
     * Unlike the three result callbacks, errors come as a bare String.
     */
    void showError(String s);

    void onModuleListLoaded(PlzResp<ModuleListResp> resp);

    void onBannerPageLoaded(PlzResp<PlzPageResp<Banner>> resp);

}
