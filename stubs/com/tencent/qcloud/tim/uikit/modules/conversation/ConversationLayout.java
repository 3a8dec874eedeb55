// Stand-in for TUIKit's ConversationLayout: shows the in-memory IM's conversations and follows their changes.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * In this stub the layout holds only the conversation list; TUIKit's own ConversationLayout also
 * carries a title bar above that list.
 */
public class ConversationLayout extends LinearLayout {
    private final ConversationListLayout conversationList;
    private final Runnable refresher = this::onRefreshConversation;
    private boolean initialized;
    private boolean listening;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initDefault() {
        initialized = true;
        listen(true);
        onRefreshConversation();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void onRefreshConversation() {
        conversationList.setItems(ConversationManagerKit.getInstance().getConversations());
    }

    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().setConversationTop(conversation);
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(conversation);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initialized) {
            listen(true);
            onRefreshConversation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        listen(false);
    }

    private void listen(boolean on) {
        if (on && !listening) {
            ConversationManagerKit.getInstance().addChangeListener(refresher);
        } else if (!on && listening) {
            ConversationManagerKit.getInstance().removeChangeListener(refresher);
        }
        listening = on;
    }
}
