/*
 * Callbacks for a PrivacyNumberInfo response and for one page of MallReport items, with the page
 * nested as PlzPageResp inside PlzResp.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.PrivacyNumberInfo;
import com.gardavia.module_base.bean.v2.MallReport;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface ReportView extends BaseView {

    void onPrivacyNumber(PlzResp<PrivacyNumberInfo> result);

    void onReportPage(PlzResp<PlzPageResp<MallReport>> result);
}
