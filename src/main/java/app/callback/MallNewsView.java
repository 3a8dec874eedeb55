/*
 * Callbacks for a mall news view: a page of MallNews nested as PlzResp of PlzPageResp, a privacy
 * number in PlzResp, and errors as plain strings.
 */
package app.callback;

import com.gardavia.module_base.bean.PrivacyNumberInfo;
import com.gardavia.module_base.bean.v2.MallNews;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface MallNewsView extends BaseView {
    void showError(String s);

    void onPrivacyNumber(PlzResp<PrivacyNumberInfo> resp);

    void onMallNewsLoaded(PlzResp<PlzPageResp<MallNews>> resp);
}
