// Stand-in for TUIKit's MessageInfoUtil: builds outgoing messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo buildCustomMessage(String data) {
        return new MessageInfo(V2TIMMessage.custom(data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Unlike TUIKit, built messages here are not marked self.
     */
    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(V2TIMMessage.text(text));
    }
}
