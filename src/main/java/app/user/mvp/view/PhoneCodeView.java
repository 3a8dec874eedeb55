/*
 * Single callback for a response whose payload is a String.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface PhoneCodeView extends BaseView {

    void onStringResult(PlzResp<String> result);
}
