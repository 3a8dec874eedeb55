// Stand-in for TUIKit's MessageInfo: one chat message as the chat list shows it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage timMessage;
    private String fromUser;
    private boolean self;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
        timMessage.setSender(fromUser);
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /** The text a conversation row shows for this message. */
    public String getSummary() {
        return timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                ? timMessage.getTextElem().getText() : "[自定义消息]";
    }
}
