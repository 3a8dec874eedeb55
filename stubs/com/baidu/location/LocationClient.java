// Stand-in for the Baidu location SDK (not served; it reads the device): the position comes from the system properties
// baidu.location.latitude / .longitude (and .province, .city, .district, .address), reported once, seconds after start
// (on the looper's clock), as a device's first fix comes.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    /** How long a first fix takes. */
    private static final long FIX_DELAY_MS = 3000;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!started) {
                return;
            }
            BDLocation location = BDLocation.fromSettings();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        }, FIX_DELAY_MS);
    }

    public void stop() {
        started = false;
    }
}
