/*
 * Callbacks receiving the RegionInfo list as PlzListResp, a PublishResult in PlzResp, and
 * showError with a plain message string.
 */
package app.callback;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PublishResult;
import com.gardavia.module_base.hxBase.BaseView;

public interface RegionView  extends BaseView {
    void onRegionListLoaded(PlzListResp<RegionInfo> resp);

    void onPublishResult(PlzResp<PublishResult> resp);

    void showError(String s);
}
