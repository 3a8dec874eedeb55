// Stand-in for TUIKit's ChatInfo: whom a chat is with (type 1 one-to-one, 2 group).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * A plain serializable holder whose type starts at 1, one-to-one.
 */
public class ChatInfo implements Serializable {
    private int type = 1;
    private String id;
    private String chatName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
