/*
 * Single callback that receives a ReleaseCount response wrapped in the shared PlzResp type.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.user.ReleaseCount;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface ReleaseView extends BaseView {

    void onReleaseCount(PlzResp<ReleaseCount> result);
}
