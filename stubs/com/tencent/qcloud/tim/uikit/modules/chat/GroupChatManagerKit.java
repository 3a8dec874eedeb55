// Stand-in for TUIKit's GroupChatManagerKit (the app only fetches the instance; there are no group chats here).
package com.tencent.qcloud.tim.uikit.modules.chat;

public class GroupChatManagerKit {
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }
}
