/*
 * Callbacks for a list of UploadUrl entries, delivered as PlzListResp rather than PlzResp, for a
 * String-payload response, and for a plain error message.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.UploadUrl;
import com.gardavia.module_base.hxBase.BaseView;

public interface UploadView extends BaseView {

    void showError(String errorMsg);

    void onUploadUrls(PlzListResp<UploadUrl> result);

    void onStringResult(PlzResp<String> result);
}
