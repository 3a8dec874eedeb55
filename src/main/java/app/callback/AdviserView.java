/*
 * Callbacks an implementing view receives for adviser, detail, list, privacy-number and mall-news
 * results. Each result is wrapped in PlzResp, and paged data is nested in PlzPageResp.
 */
package app.callback;

import com.gardavia.module_base.bean.PrivacyNumberInfo;
import com.gardavia.module_base.bean.home.MPlzInfo;
import com.gardavia.module_base.bean.home.MPlzListInfo;
import com.gardavia.module_base.bean.v2.AdviserInfo;
import com.gardavia.module_base.bean.v2.MallNews;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface AdviserView  extends BaseView {
    /**
     * Upload, delete, update and submit all deliver a PlzResp whose payload is a String, so only
     * the method called tells them apart.
     */
    void onUploadResult(PlzResp<String> resp);

    void onAdviserPageLoaded(PlzResp<PlzPageResp<AdviserInfo>> resp);

    void onDetailLoaded(PlzResp<MPlzInfo> resp);

    void onPrivacyNumber(PlzResp<PrivacyNumberInfo> resp);

    void onListPageLoaded(PlzResp<PlzPageResp<MPlzListInfo>> resp);

    void onDeleteResult(PlzResp<String> resp);

    void onUpdateResult(PlzResp<String> resp);

    void onSubmitResult(PlzResp<String> resp);

    void onMallNewsPageLoaded(PlzResp<PlzPageResp<MallNews>> resp);
}
