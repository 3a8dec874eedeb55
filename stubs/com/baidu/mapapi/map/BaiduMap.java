// Stand-in for the Baidu map SDK (not served; its engine is native): plain, keeps the map's state and overlays; draws nothing
// but the info windows' own views, placed one below the other on the map view.
package com.baidu.mapapi.map;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<InfoWindow> infoWindows = new ArrayList<>();
    private MapStatus status;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMarkerClickListener markerClickListener;
    private final ViewGroup view;

    BaiduMap(ViewGroup view) {
        this.view = view;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
        showInfoWindows(new ArrayList<>());
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
    }

    /**
     * Applied at once, without animation or status-change callbacks, unlike the real map.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void showInfoWindow(InfoWindow window) {
        showInfoWindows(List.of(window));
    }

    /** The windows shown before are taken off the map view; each of these with a view of its own is put on it, below the one before. */
    public void showInfoWindows(List<InfoWindow> windows) {
        for (InfoWindow w : infoWindows) view.removeView(w.view);
        infoWindows.clear();
        infoWindows.addAll(windows);
        // The real map pins each window at its position; here they stack, so windows 40 and 60
        // pixels high get top margins 0 and 40.
        int top = 0;
        for (InfoWindow w : windows) {
            if (w.view == null) continue;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = top;
            view.addView(w.view, params);
            w.view.measure(0, 0);
            top += w.view.getMeasuredHeight();
        }
    }

    /**
     * Only stored; the real map calls these on taps, marker taps and camera moves.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
