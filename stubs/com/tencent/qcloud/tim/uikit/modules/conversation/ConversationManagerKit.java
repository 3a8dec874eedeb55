// Stand-in for TUIKit's ConversationManagerKit: holds the conversations and their messages in memory
// (the IM service here), and tells unread watchers and open lists about changes, and TUIKit's listeners of arrivals.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<ConversationInfo> conversations = new ArrayList<>();
    private final Map<String, List<MessageInfo>> messages = new HashMap<>();
    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();
    private final List<Runnable> changeListeners = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
        watcher.updateUnread(getUnreadTotal());
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    public int getUnreadTotal() {
        int total = 0;
        for (ConversationInfo info : conversations) {
            total += info.getUnRead();
        }
        return total;
    }

    /** Pinned conversations first, then the most recent. */
    public List<ConversationInfo> getConversations() {
        List<ConversationInfo> list = new ArrayList<>(conversations);
        List<ConversationInfo> sorted = new ArrayList<>();
        for (ConversationInfo info : list) {
            if (info.isTop()) {
                sorted.add(info);
            }
        }
        for (ConversationInfo info : list) {
            if (!info.isTop()) {
                sorted.add(info);
            }
        }
        return sorted;
    }

    public List<MessageInfo> getMessages(String conversationId) {
        List<MessageInfo> list = messages.get(conversationId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Stores a message of a chat; the chat's conversation is created or moved to the front. */
    public void addMessage(ChatInfo chat, MessageInfo message) {
        List<MessageInfo> list = messages.get(chat.getId());
        if (list == null) {
            list = new ArrayList<>();
            messages.put(chat.getId(), list);
        }
        list.add(message);
        ConversationInfo info = find(chat.getId());
        if (info == null) {
            info = new ConversationInfo(chat.getId(), chat.getType() == 2, chat.getChatName());
        } else {
            conversations.remove(info);
        }
        if (chat.getChatName() != null) {
            info.setTitle(chat.getChatName());
        }
        info.setLastMessage(message);
        if (!message.isSelf()) {
            info.setUnRead(info.getUnRead() + 1);
        }
        conversations.add(0, info);
        notifyChanged();
        if (!message.isSelf()) {
            TUIKit.newMessage(message.getTimMessage());
        }
    }

    public void markRead(String conversationId) {
        ConversationInfo info = find(conversationId);
        if (info != null && info.getUnRead() > 0) {
            info.setUnRead(0);
            notifyChanged();
        }
    }

    public void setConversationTop(ConversationInfo info) {
        info.setTop(!info.isTop());
        notifyChanged();
    }

    public void deleteConversation(ConversationInfo info) {
        conversations.remove(info);
        messages.remove(info.getId());
        notifyChanged();
    }

    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private ConversationInfo find(String id) {
        for (ConversationInfo info : conversations) {
            if (info.getId().equals(id)) {
                return info;
            }
        }
        return null;
    }

    private void notifyChanged() {
        int unread = getUnreadTotal();
        for (MessageUnreadWatcher watcher : new ArrayList<>(unreadWatchers)) {
            watcher.updateUnread(unread);
        }
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            listener.run();
        }
    }
}
