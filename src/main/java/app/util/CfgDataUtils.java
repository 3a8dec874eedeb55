/*
 * Finds CfgData entries by their id field and measures a View at its unconstrained size.
 */
package app.util;

import android.view.View;

import com.gardavia.module_base.bean.config.CfgData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CfgDataUtils {
    public static CfgData findById(List<CfgData> cfgDataList, int id){
        CfgData data = null;
        if (null != cfgDataList && cfgDataList.size() > 0) {
            Iterator<CfgData> iterator = cfgDataList.iterator();
            while (iterator.hasNext()) {
                CfgData element = iterator.next();
                if (element.id == id) {
                    // The loop keeps going after a match, so when ids repeat the last match wins;
                    // a null or empty list gives null.
                    data = element;
                }
            }
        }
        return data;
    }

    public static List<CfgData> filterById(List<CfgData> cfgDataList, List<Integer> ids){
        List<CfgData> data = new ArrayList<>();
        if (null != cfgDataList && cfgDataList.size() > 0 && null != ids && ids.size() > 0) {
            data.clear();
            Iterator<CfgData> iterator = cfgDataList.iterator();
            while (iterator.hasNext()) {
                CfgData element = iterator.next();
                // Every id is tested for each element, so an id listed twice adds that element
                // twice; results keep cfgDataList order, not ids order.
                for (int id : ids) {
                    if (element.id == id) {
                        data.add(element);
                    }
                }
            }
        }
        return data;
    }

    public static void measureView(View child) {
        // UNSPECIFIED with size 0 puts no limit on either side, so the measured size afterwards is
        // the size the view asks for.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(widthMeasureSpec, heightMeasureSpec);
    }
}
