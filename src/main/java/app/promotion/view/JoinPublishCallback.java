/*
 * Extends BaseView with three success hooks, for wrapped UserUnPubInfo, JoinInfoV2 and
 * PublishResult responses. It declares no onError method of its own.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.release.UserUnPubInfo;
import com.gardavia.module_base.bean.v2.JoinInfoV2;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PublishResult;
import com.gardavia.module_base.hxBase.BaseView;

public interface JoinPublishCallback extends BaseView {

    void onUnPublishedLoaded(PlzResp<UserUnPubInfo> resp);
    void onJoinInfoLoaded(PlzResp<JoinInfoV2> resp);
    void onPublishResultLoaded(PlzResp<PublishResult> resp);
}
