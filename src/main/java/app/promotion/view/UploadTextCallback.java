/*
 * Adds a wrapped-string hook to the UploadUrl list hook and the message-only onError found in
 * UploadUrlCallback.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.UploadUrl;
import com.gardavia.module_base.hxBase.BaseView;

public interface UploadTextCallback extends BaseView {

    void onTextLoaded(PlzResp<String> resp);
    void onError(String errMsg);
    void onUploadUrlsLoaded(PlzListResp<UploadUrl> resp);
}
