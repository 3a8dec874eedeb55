/*
 * Callbacks for a view showing pages of News and pages of Banner, each nested as PlzResp of
 * PlzPageResp, with errors passed as a plain string.
 */
package app.callback;

import com.gardavia.module_base.bean.v2.Banner;
import com.gardavia.module_base.bean.v2.News;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface NewsBannerView  extends BaseView {
    void onNewsPageLoaded(PlzResp<PlzPageResp<News>> resp);

    void showError(String s);

    void onBannerPageLoaded(PlzResp<PlzPageResp<Banner>> resp);

}
