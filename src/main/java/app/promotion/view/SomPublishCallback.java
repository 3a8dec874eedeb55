/*
 * Extends BaseView with hooks for wrapped UserUnPubInfo, SOMInfo and PublishResult responses; like
 * JoinPublishCallback, it has no onError of its own.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.release.UserUnPubInfo;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PublishResult;
import com.gardavia.module_base.bean.v2.SOMInfo;
import com.gardavia.module_base.hxBase.BaseView;

public interface SomPublishCallback extends BaseView {

    void onUnPublishedLoaded(PlzResp<UserUnPubInfo> resp);
    void onSomInfoLoaded(PlzResp<SOMInfo> resp);
    void onPublishResultLoaded(PlzResp<PublishResult> resp);
}
