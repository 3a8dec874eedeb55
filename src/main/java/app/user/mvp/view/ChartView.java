/*
 * Callback contract for a view that receives a ChartCount response and a ChartStatistics response,
 * each wrapped in PlzResp.
 */
package app.user.mvp.view;

import com.gardavia.module_base.bean.v2.ChartCount;
import com.gardavia.module_base.bean.v2.ChartStatistics;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface ChartView extends BaseView {

    void onChartCount(PlzResp<ChartCount> result);

    void onChartStatistics(PlzResp<ChartStatistics> result);
}
