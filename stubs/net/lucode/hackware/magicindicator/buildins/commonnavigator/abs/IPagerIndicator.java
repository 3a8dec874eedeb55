// Stand-in for MagicIndicator (not served): the mark under the selected tab; it is told where the titles are.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageSelected(int position);

    void onPositionDataProvide(List<View> titleViews);
}
