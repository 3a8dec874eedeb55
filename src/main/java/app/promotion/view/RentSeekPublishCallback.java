/*
 * Extends BaseView with four success hooks: one for a RegionInfo list in PlzListResp, and three
 * for UserUnPubInfo, PublishResult and RentSeekInfo in PlzResp. No onError is declared here.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.release.UserUnPubInfo;
import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PublishResult;
import com.gardavia.module_base.bean.v2.RentSeekInfo;
import com.gardavia.module_base.hxBase.BaseView;

public interface RentSeekPublishCallback extends BaseView {

    void onRegionListLoaded(PlzListResp<RegionInfo> resp);
    void onUnPublishedLoaded(PlzResp<UserUnPubInfo> resp);
    void onPublishResultLoaded(PlzResp<PublishResult> resp);
    void onRentSeekLoaded(PlzResp<RentSeekInfo> resp);
}
