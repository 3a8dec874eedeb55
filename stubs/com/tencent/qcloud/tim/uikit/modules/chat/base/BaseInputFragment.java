// Stand-in for TUIKit's BaseInputFragment: a custom input panel that sends through its chat layout.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class BaseInputFragment extends Fragment {
    private ChatLayout chatLayout;

    public ChatLayout getChatLayout() {
        return chatLayout;
    }

    public BaseInputFragment setChatLayout(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
        return this;
    }
}
