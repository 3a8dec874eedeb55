/*
 * Callbacks for a view receiving paged MallNews results and a privacy number, both in PlzResp.
 * Errors are delivered separately as a plain string.
 */
package app.callback;

import com.gardavia.module_base.bean.PrivacyNumberInfo;
import com.gardavia.module_base.bean.v2.MallNews;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface MallNewsPrivacyView extends BaseView {
    void showError(String s);

    void onPrivacyNumber(PlzResp<PrivacyNumberInfo> resp);

    void onMallNewsPageLoaded(PlzResp<PlzPageResp<MallNews>> resp);
}
