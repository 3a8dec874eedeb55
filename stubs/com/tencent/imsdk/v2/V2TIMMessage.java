// Stand-in for the Tencent IM SDK's V2TIMMessage: an in-memory text or custom message.
package com.tencent.imsdk.v2;

/**
 * A message is made only through text or custom and carries just that element; the other getter
 * gives null. Its timestamp is local time in seconds when the object was made.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final int elemType;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private String sender;
    private String nickName;
    private final long timestamp = System.currentTimeMillis() / 1000;

    public static V2TIMMessage text(String text) {
        V2TIMMessage msg = new V2TIMMessage(V2TIM_ELEM_TYPE_TEXT);
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    public static V2TIMMessage custom(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage(V2TIM_ELEM_TYPE_CUSTOM);
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    private V2TIMMessage(int elemType) {
        this.elemType = elemType;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
