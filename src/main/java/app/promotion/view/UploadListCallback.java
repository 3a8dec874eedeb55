/*
 * Declares the same two methods as UploadDetailCallback: an UploadUrl list wrapper on success and
 * a message string on error.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.UploadUrl;
import com.gardavia.module_base.hxBase.BaseView;

public interface UploadListCallback extends BaseView {

    void onUploadUrlsLoaded(PlzListResp<UploadUrl> resp);
    void onError(String errMsg);
}
