/*
 * Adapts the inherited notification view to two differently named methods: onNotifyPage forwards
 * to showNotifyPage and showError to showMessage, each passing its argument unchanged.
 */
package app.modules.main.core.mvp.view;

import com.gardavia.module_base.bean.v2.NotifyMsg;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;

/**
 * NotifyPresenter's view under the names NotifyFragment uses.
 */
public interface NotifyView extends app.ui.ids.home.view.NotifyView {
    void showNotifyPage(PlzResp<PlzPageResp<NotifyMsg>> resp);

    void showMessage(String message);

    @Override
    default void onNotifyPage(PlzResp<PlzPageResp<NotifyMsg>> resp) {
        showNotifyPage(resp);
    }

    @Override
    default void showError(String msg) {
        showMessage(msg);
    }
}
