/*
 * onTextLoaded and onTextAltLoaded take the same wrapped string, while onError takes a bare
 * message.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface TextResultCallback extends BaseView {

    void onTextLoaded(PlzResp<String> resp);
    void onError(String errMsg);
    void onTextAltLoaded(PlzResp<String> resp);
}
