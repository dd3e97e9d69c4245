// Stand-in for the Hyphenate chat SDK (not served as a jar): keeps each user's conversations in memory (there is no
// chat server: sent messages are stored, a received one comes in through saveMessage) and tells the listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    void reset() {
        byUser.clear();
        listeners.clear();
    }

    /** The current user's conversations by id. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return byUser.computeIfAbsent(EMClient.getInstance().getCurrentUser(), user -> new LinkedHashMap<>());
    }

    public void loadAllConversations() {
        getAllConversations();
    }

    public EMConversation getConversation(String id) {
        return getAllConversations().get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists)
            getAllConversations().put(id, conversation = new EMConversation(id, type));
        return conversation;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values())
            count += conversation.getUnreadMsgCount();
        return count;
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : getAllConversations().values())
            for (EMMessage message : conversation.messages)
                if (message.getMsgId().equals(msgId)) return message;
        return null;
    }

    private void store(EMMessage message) {
        EMConversation.EMConversationType type = EMConversation.EMConversationType.values()[message.getChatType().ordinal()];
        getConversation(message.conversationId(), type, true).messages.add(message);
    }

    /** Sends (here: stores) the message; listeners see it change to sent. */
    public void sendMessage(EMMessage message) {
        store(message);
        for (EMMessageListener listener : listeners)
            listener.onMessageChanged(message, null);
    }

    /** Stores a message; one that was received is told to the listeners as arrived. */
    public void saveMessage(EMMessage message) {
        store(message);
        if (message.direct() == EMMessage.Direct.RECEIVE)
            for (EMMessageListener listener : listeners)
                listener.onMessageReceived(Collections.singletonList(message));
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
