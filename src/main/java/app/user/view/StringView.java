/*
 * Callbacks through which a presenter delivers a string response wrapped in PlzResp, or an error
 * message.
 */
package app.user.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

/**
 * The view of app.user.presenter.StringPresenter.
 */
public interface StringView extends BaseView {
    void showResult(PlzResp<String> resp);

    void showError(String msg);
}
