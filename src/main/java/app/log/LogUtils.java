/*
 * Thin wrapper over the Logger library that puts each message's tag in brackets in front of it, so
 * logDebug("Net", "ok") logs "[Net]ok"; enableHttpLog registers an output adapter.
 */
package app.log;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * 日志打印
 */
public class LogUtils {

    public static void logDebug(String tag, String content) {
        Logger.d(String.format("[%s]%s", tag, content));
    }

    public static void logError(String tag, String content) {
        Logger.e(String.format("[%s]%s", tag, content));
    }

    public static void logInfo(String tag, String content) {
        Logger.i(String.format("[%s]%s", tag, content));
    }

    /**
     * 日志打印，设置是否开启
     */
    public static void enableHttpLog(boolean enable) {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .tag("HttpLog")
                .build();

        // Each call adds another adapter and the earlier ones stay registered; the flag is fixed
        // when the adapter is registered and applies to every priority and tag.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return enable;
            }
        });
    }
}
