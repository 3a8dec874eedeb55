/*
 * Callbacks a view implements to receive a paged banner result and a CityPublishNum result, both
 * wrapped in PlzResp.
 */
package app.callback;

import com.gardavia.module_base.bean.v2.Banner;
import com.gardavia.module_base.bean.v2.CityPublishNum;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface CityPublishView extends BaseView {
    void onBannerPageLoaded(PlzResp<PlzPageResp<Banner>> resp);

    void onCityPublishLoaded(PlzResp<CityPublishNum> resp);
}
