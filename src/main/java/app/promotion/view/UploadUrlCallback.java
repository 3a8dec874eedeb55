/*
 * Declares one hook for a PlzListResp of UploadUrl and an onError that takes only a message
 * string.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.UploadUrl;
import com.gardavia.module_base.hxBase.BaseView;

public interface UploadUrlCallback extends BaseView {

    void onUploadUrlsLoaded(PlzListResp<UploadUrl> resp);
    void onError(String errMsg);
}
