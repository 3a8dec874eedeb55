/*
 * Callbacks for a detail screen: the MPlzInfo detail, its privacy number, a page of MPlzListInfo
 * items, and the delete, update and submit outcomes, each wrapped in PlzResp.
 */
package app.callback;

import com.gardavia.module_base.bean.PrivacyNumberInfo;
import com.gardavia.module_base.bean.home.MPlzInfo;
import com.gardavia.module_base.bean.home.MPlzListInfo;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface MPlzDetailView  extends BaseView {
    void onDetailLoaded(PlzResp<MPlzInfo> resp);

    /**
     * Errors come as a bare String rather than inside a PlzResp.
     */
    void showError(String s);

    void onPrivacyNumber(PlzResp<PrivacyNumberInfo> resp);

    void onDeleteResult(PlzResp<String> resp);

    void onUpdateResult(PlzResp<String> resp);

    void onSubmitResult(PlzResp<String> resp);

    void onListPageLoaded(PlzResp<PlzPageResp<MPlzListInfo>> resp);
}
