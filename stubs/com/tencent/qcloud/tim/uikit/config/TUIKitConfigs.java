// Stand-in for TUIKit's TUIKitConfigs (the settings handed to TUIKit.init; none are read here).
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }
}
