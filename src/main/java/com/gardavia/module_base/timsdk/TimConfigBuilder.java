/*
 * Returns whatever TUIKitConfigs.getConfigs gives, adding no settings of its own.
 */
package com.gardavia.module_base.timsdk;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * 即时通信 TUIKit 的初始化配置
 */
public class TimConfigBuilder {

    public TUIKitConfigs build() {
        return TUIKitConfigs.getConfigs();
    }
}
