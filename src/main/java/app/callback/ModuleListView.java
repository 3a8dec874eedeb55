/*
 * Two callbacks: the module list in a PlzResp, and showError carrying a plain message string.
 */
package app.callback;

import com.gardavia.module_base.bean.home.ModuleListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface ModuleListView extends BaseView {
    void onModuleListLoaded(PlzResp<ModuleListResp> resp);

    void showError(String s);
}
