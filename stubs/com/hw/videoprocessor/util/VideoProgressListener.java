// Stand-in for VideoProcessor (not served; its transcoding runs on the device's media codecs): progress from 0 to 1.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
