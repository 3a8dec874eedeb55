/*
 * Callbacks receiving a result with a String payload in PlzResp, a list of UploadUrl entries in
 * PlzListResp, and errors as plain strings.
 */
package app.callback;

import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.UploadUrl;
import com.gardavia.module_base.hxBase.BaseView;

public interface UploadView  extends BaseView {
    void onStringResult(PlzResp<String> resp);
    void showError(String s);
    void onUploadUrlsLoaded(PlzListResp<UploadUrl> resp);

}
