// Stand-in for IDCardCamera (not served; it needs the camera, which this host has not): opening the camera
// does nothing, so no picture comes back.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class IDCardCamera {
    public static final String IMAGE_PATH = "image_path";

    private IDCardCamera() {
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera();
    }

    public void openCamera(int type) {
        Log.w("IDCardCamera", "No camera on this device");
    }

    public static String getImagePath(Intent data) {
        return data == null ? "" : data.getStringExtra(IMAGE_PATH);
    }
}
