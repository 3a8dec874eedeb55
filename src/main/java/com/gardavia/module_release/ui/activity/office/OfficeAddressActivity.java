/*
 * Shows an office-address form prefilled from a point of interest taken from the intent, and when
 * the header's right-hand text is tapped it posts that point of interest on the "CITY_AREA_SEARCH"
 * LiveEventBus channel and closes. The companion Autowired class sets poiInfo, and initView reads
 * it only when it is non-null. submitAddress posts poiInfo as it is and does not read the text
 * fields. The header's back icon just finishes the activity.
 */
package com.gardavia.module_release.ui.activity.office;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.res3.ColorRes;
import app.res3.Drawables;
import app.res3.LayoutIds;
import app.res3.ViewIds;

import com.jeremyliao.liveeventbus.LiveEventBus;

import com.baidu.mapapi.search.core.PoiInfo;
import com.gardavia.module_base.hxBase.BaseFastActivity;
import com.gardavia.module_base.hxBase.cons.Constant.Position;

import java.util.HashMap;

public final class OfficeAddressActivity extends BaseFastActivity {

    /**
     * Assigned directly by the companion Autowired injector; null when the intent lacks the extra.
     */
    public PoiInfo poiInfo;
    /**
     * Created lazily on the first getCachedView call and maps a view id to the view found for it.
     */
    private HashMap viewCache;

    
    /**
     * Called by the right-hand header click listener; it only delegates to submitAddress.
     */
    public static final void submit(OfficeAddressActivity activity){
        activity.submitAddress();
    }

    private void submitAddress() {
        // Posts the current poiInfo before finishing, so an observer of this channel gets the
        // result as the screen closes.
        LiveEventBus.get("CITY_AREA_SEARCH").post(poiInfo);
        finish();
    }

     @Override
     protected int getLayoutId() {
        return LayoutIds.activity_office_address;
     }

     @Override
     protected void initImmersionBar() {
        super.initImmersionBar();
        initHeaderImmersionBar();
     }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(Bundle bundle) {
        setHeaderIcon(Position.LEFT,
                Drawables.ic_back_black,
                false,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                });
        setHeaderTitle("填写写字楼地址");
        setHeaderText(Position.RIGHT,
                "完成",
                ColorRes.black,
                0,
                false,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        submit(OfficeAddressActivity.this);
                    }
                });

        // Fills the three fields only when a point of interest arrived; the region field joins
        // city and area with four spaces, so city "A" and area "B" show as "A    B".
        if (poiInfo != null){
            ((EditText)this.getCachedView(ViewIds.etFloorName)).setText(poiInfo.name);
            ((EditText)this.getCachedView(ViewIds.etOfficeRegion)).setText((poiInfo.city + "    " + poiInfo.area));
            ((EditText)this.getCachedView(ViewIds.etOfficeAddress)).setText(poiInfo.address);
        }
    }
    
     /**
      * Checks the map first and falls back to findViewById, storing the result. A null result is
      * stored too, and a stored null reads as a miss, so a missing id repeats findViewById on
      * every call.
      */
     public View getCachedView(int id) {
        if (viewCache == null) {
           viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        if (view == null) {
           view = findViewById(id);
           viewCache.put(id, view);
        }
        return view;
     }
}
