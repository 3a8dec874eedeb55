/*
 * Its one hook takes a BaseResp of AliyunOSSCer, not the PlzResp wrapper that most other callbacks
 * here use.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.BaseResp;
import com.gardavia.module_base.bean.oss.AliyunOSSCer;
import com.gardavia.module_base.hxBase.BaseView;

public interface OssCertCallback extends BaseView {

    void onOssCertLoaded(BaseResp<AliyunOSSCer> resp);
}
