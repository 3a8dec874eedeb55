/*
 * Callbacks for a comment list screen. Comments arrive as a PlzListResp of PubComment rather than
 * a paged PlzResp, alongside the detail, the privacy number and write outcomes that carry a String
 * payload.
 */
package app.callback;

import com.gardavia.module_base.bean.PrivacyNumberInfo;
import com.gardavia.module_base.bean.home.MPlzInfo;
import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PubComment;
import com.gardavia.module_base.hxBase.BaseView;

public interface CommentListView extends BaseView {
    void onCommentsLoaded(PlzListResp<PubComment> resp);

    void onPrivacyNumber(PlzResp<PrivacyNumberInfo> resp);

    void onDeleteResult(PlzResp<String> resp);

    void onUpdateResult(PlzResp<String> resp);

    void onSubmitResult(PlzResp<String> resp);

    void onDetailLoaded(PlzResp<MPlzInfo> resp);

}
