/*
 * Two callbacks: a page of MPlzListInfo nested as PlzResp of PlzPageResp, and showError with a
 * plain message string.
 */
package app.callback;

import com.gardavia.module_base.bean.home.MPlzListInfo;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface PlzListView  extends BaseView {
    void showError(String s);

    void onListLoaded(PlzResp<PlzPageResp<MPlzListInfo>> resp);

}
