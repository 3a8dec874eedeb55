/*
 * Receives a page of notices through onNotifyPage, or a failure message through showError, for the
 * notification screen.
 */
package app.ui.ids.home.view;

import com.gardavia.module_base.bean.v2.NotifyMsg;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * The view of NotifyPresenter.
 */
public interface NotifyView extends BaseView {
    void onNotifyPage(PlzResp<PlzPageResp<NotifyMsg>> resp);

    void showError(String msg);
}
