/*
 * Holds three lists of CustomMessageData (cached, history and pending) in one lazily created
 * process-wide instance, so separate screens can pass message lists to each other through
 * getInstance. The setters store the caller's list reference as given, and the getters return that
 * same reference, which may be null. clearAll empties each list it holds and then drops it, so the
 * getters return null until a setter runs again.
 */
package app.info;

import com.gardavia.module_base.timsdk.CustomMessageData;

import java.util.List;

public class MessageCache {
    private static MessageCache instance;
    private List<CustomMessageData> cachedMessages;
    private List<CustomMessageData> historyMessages;
    private List<CustomMessageData> pendingMessages;

    public static MessageCache getInstance() {
        // The outer null test skips the lock once the instance exists; the inner test stops two
        // threads that both passed the outer test from each creating an instance.
        if (instance == null) {
            synchronized (MessageCache.class) {
                if (instance == null) {
                    instance = new MessageCache();
                }
            }
        }
        return instance;
    }

    public List<CustomMessageData> getCachedMessages() {
        return cachedMessages;
    }

    public List<CustomMessageData> getHistoryMessages() {
        return historyMessages;
    }

    public List<CustomMessageData> getPendingMessages() {
        return pendingMessages;
    }

    /**
     * Clearing before nulling also empties the list for any caller that still holds the reference
     * from an earlier getter call.
     */
    public void clearAll() {
        if (pendingMessages != null) {
            pendingMessages.clear();
            pendingMessages = null;
        }
        if (cachedMessages != null) {
            cachedMessages.clear();
            cachedMessages = null;
        }
        if (historyMessages != null) {
            historyMessages.clear();
            historyMessages = null;
        }
    }

    public void setCachedMessages(List<CustomMessageData> messages) {
        this.cachedMessages = messages;
    }

    public void setHistoryMessages(List<CustomMessageData> messages) {
        this.historyMessages = messages;
    }

    public void setPendingMessages(List<CustomMessageData> messages) {
        this.pendingMessages = messages;
    }
}
