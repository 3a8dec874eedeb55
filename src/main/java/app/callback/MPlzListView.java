/*
 * Callbacks for a list screen: pages of MPlzListInfo nested as PlzResp of PlzPageResp, item
 * detail, the privacy number, and delete, update and submit outcomes with String payloads.
 */
package app.callback;

import com.gardavia.module_base.bean.PrivacyNumberInfo;
import com.gardavia.module_base.bean.home.MPlzInfo;
import com.gardavia.module_base.bean.home.MPlzListInfo;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface MPlzListView extends BaseView {
    void onListPageLoaded(PlzResp<PlzPageResp<MPlzListInfo>> resp);

    /**
     * Errors bypass the PlzResp wrapper and arrive as a plain message.
     */
    void showError(String s);

    void onPrivacyNumber(PlzResp<PrivacyNumberInfo> resp);

    void onDeleteResult(PlzResp<String> resp);

    void onUpdateResult(PlzResp<String> resp);

    void onSubmitResult(PlzResp<String> resp);

    void onDetailLoaded(PlzResp<MPlzInfo> resp);
}
