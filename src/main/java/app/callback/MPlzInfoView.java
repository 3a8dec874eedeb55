/*
 * Callbacks for an MPlzInfo screen: the detail, the privacy number, the module list and the
 * delete, update and submit outcomes with String payloads, each in PlzResp. Errors arrive as a
 * plain message through showError.
 */
package app.callback;

import com.gardavia.module_base.bean.PrivacyNumberInfo;
import com.gardavia.module_base.bean.home.MPlzInfo;
import com.gardavia.module_base.bean.home.ModuleListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface MPlzInfoView  extends BaseView {
    void showError(String s);

    void onPrivacyNumber(PlzResp<PrivacyNumberInfo> resp);

    void onDeleteResult(PlzResp<String> resp);

    void onUpdateResult(PlzResp<String> resp);

    void onSubmitResult(PlzResp<String> resp);

    void onDetailLoaded(PlzResp<MPlzInfo> resp);

    void onModuleListLoaded(PlzResp<ModuleListResp> resp);
}
