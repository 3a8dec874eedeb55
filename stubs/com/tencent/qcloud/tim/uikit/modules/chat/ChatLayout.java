// Stand-in for TUIKit's ChatLayout: a chat's message list and input bar; sent messages go into the in-memory
// IM (ConversationManagerKit), which also makes or updates the chat's conversation.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Stacks a MessageLayout above an InputLayout, and every step runs at once on the caller's thread.
 * setChatInfo marks that chat read and loads its messages. Each send is stamped as the signed-in
 * IM user's own, stored and reloaded. A send before setChatInfo is dropped, and the retry flag is
 * ignored.
 */
public class ChatLayout extends LinearLayout {
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context, this);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        refresh();
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        ConversationManagerKit.getInstance().markRead(chatInfo.getId());
        refresh();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public void sendMessage(MessageInfo message, boolean retry) {
        if (chatInfo == null) {
            return;
        }
        message.setSelf(true);
        message.setFromUser(TIMManager.getInstance().getLoginUser());
        ConversationManagerKit.getInstance().addMessage(chatInfo, message);
        refresh();
    }

    private void refresh() {
        if (chatInfo != null) {
            messageLayout.setMessages(ConversationManagerKit.getInstance().getMessages(chatInfo.getId()));
        }
    }
}
