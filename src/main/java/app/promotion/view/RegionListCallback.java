/*
 * Its one hook takes a PlzListResp of RegionInfo, a list wrapper rather than PlzResp.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface RegionListCallback extends BaseView {

    void onRegionListLoaded(PlzListResp<RegionInfo> resp);
}
