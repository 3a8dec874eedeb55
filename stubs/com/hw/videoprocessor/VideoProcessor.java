// Stand-in for VideoProcessor (not served; its transcoding runs on the device's media codecs, which this host
// has not): "compressing" writes the input video to the output path unchanged, reporting progress as it copies.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {
    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private int bitrate;
        private VideoProgressListener listener;

        public Processor input(String path) {
            input = path;
            return this;
        }

        public Processor output(String path) {
            output = path;
            return this;
        }

        /**
         * The bitrate is stored but never used, since the copy is not re-encoded.
         */
        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void process() throws IOException {
            File in = new File(input);
            long total = Math.max(in.length(), 1);
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(output)) {
                for (int n; (n = is.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                    done += n;
                    if (listener != null) {
                        listener.onProgress(done / (float) total);
                    }
                }
            }
            if (listener != null) {
                listener.onProgress(1f);
            }
        }
    }
}
