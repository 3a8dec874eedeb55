/*
 * Callbacks for a news page: paged News results in PlzResp, and errors as plain strings.
 */
package app.callback;

import com.gardavia.module_base.bean.v2.News;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface NewsPageView extends BaseView {
    void showError(String s);

    void onNewsPageLoaded(PlzResp<PlzPageResp<News>> resp);

    /**
     * The three counts arrive as bare ints, not inside a PlzResp.
     */
    void onCountsLoaded(int toRent, int toAdvise, int toFeedback);
}
