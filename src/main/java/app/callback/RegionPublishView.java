/*
 * Callbacks receiving a PublishResult wrapped in PlzResp and a list of RegionInfo entries wrapped
 * in PlzListResp rather than in a paged response.
 */
package app.callback;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PublishResult;
import com.gardavia.module_base.hxBase.BaseView;

public interface RegionPublishView  extends BaseView {
    void onPublishResult(PlzResp<PublishResult> resp);

    void onRegionListLoaded(PlzListResp<RegionInfo> resp);

}
