/*
 * Callbacks for two PaySignV2 responses with identical signatures, so only the method name tells
 * them apart.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.PaySignV2;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface PaySignView extends BaseView {

    void onPaySign(PlzResp<PaySignV2> result);

    void onPaySign2(PlzResp<PaySignV2> result);
}
