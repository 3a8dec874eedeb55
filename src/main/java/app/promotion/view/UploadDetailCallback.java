/*
 * Takes a PlzListResp of UploadUrl on success and a message string on error; UploadListCallback
 * and UploadUrlCallback declare the same pair.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.UploadUrl;
import com.gardavia.module_base.hxBase.BaseView;

public interface UploadDetailCallback extends BaseView {

    void onUploadUrlsLoaded(PlzListResp<UploadUrl> resp);
    void onError(String errMsg);
}
