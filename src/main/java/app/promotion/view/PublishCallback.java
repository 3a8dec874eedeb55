/*
 * Extends BaseView with four success hooks, for wrapped PublishResult, UserInfo, UserUnPubInfo and
 * CoopInfoV2 responses, and declares no onError. Each hook gets the whole wrapper, not just its
 * payload.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.release.UserUnPubInfo;
import com.gardavia.module_base.bean.v2.CoopInfoV2;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PublishResult;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.hxBase.BaseView;

public interface PublishCallback extends BaseView {

    void onPublishResultLoaded(PlzResp<PublishResult> resp);
    void onUserInfoLoaded(PlzResp<UserInfo> resp);
    void onUnPublishedLoaded(PlzResp<UserUnPubInfo> resp);
    void onCoopInfoLoaded(PlzResp<CoopInfoV2> resp);
}
