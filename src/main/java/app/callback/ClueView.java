/*
 * Callbacks for a clue screen: bind and order outcomes with String payloads, banner and news
 * pages, and a ClueCntInfo count, all inside PlzResp.
 */
package app.callback;

import com.gardavia.module_base.bean.ClueCntInfo;
import com.gardavia.module_base.bean.v2.Banner;
import com.gardavia.module_base.bean.v2.News;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface ClueView extends BaseView {
    void onBindResult(PlzResp<String> resp);

    void onOrderResult(PlzResp<String> resp);

    void showError(String s);

    /**
     * Unlike the other callbacks, this one passes a numeric code and a message directly, without a
     * PlzResp wrapper.
     */
    void onCodeMessage(int code, String msg);

    void onBannerPageLoaded(PlzResp<PlzPageResp<Banner>> resp);

    void onNewsPageLoaded(PlzResp<PlzPageResp<News>> resp);

    void onClueCountLoaded(PlzResp<ClueCntInfo> resp);
}
