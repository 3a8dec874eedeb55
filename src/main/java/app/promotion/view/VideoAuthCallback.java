/*
 * Extends BaseView with hooks for a wrapped VideoAuthBean and a wrapped string, plus an onError
 * that gets only a message.
 */
package app.promotion.view;

import com.gardavia.module_base.bean.release.VideoAuthBean;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface VideoAuthCallback extends BaseView {

    void onVideoAuthLoaded(PlzResp<VideoAuthBean> resp);
    void onError(String errMsg);
    void onTextLoaded(PlzResp<String> resp);
}
