// Stand-in for the Hyphenate chat SDK (not served as a jar): keeps each user's conversations in memory, as the chat
// server does for the users of this process: a sent message is stored in the sender's conversation and delivered,
// unread, into the peer's conversation with the sender. The listeners hear of the logged-in user's messages.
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
    public Map<String, EMConversation> getAllConversations() {
        return conversations(EMClient.getInstance().getCurrentUser());
    }

    private synchronized Map<String, EMConversation> conversations(String user) {
        return byUser.computeIfAbsent(user, key -> new LinkedHashMap<>());
    }

    public void loadAllConversations() {
        // Only creates the current user's empty map if absent, whereas the SDK loads the
        // conversations from its local database.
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

    /** Stores the message in the conversation of the user it belongs to (its sender, or its receiver). */
    private synchronized void store(String user, EMMessage message) {
        EMConversation.EMConversationType type = EMConversation.EMConversationType.values()[message.getChatType().ordinal()];
        conversations(user).computeIfAbsent(message.conversationId(), id -> new EMConversation(id, type)).messages.add(message);
    }

    /** Sends the message from its sender: listeners see it change to sent, and the peer receives it. */
    public void sendMessage(EMMessage message) {
        // Storing, delivery to the peer and the listener calls all run at once on the caller's
        // thread; the SDK sends in the background and reports the outcome through the message's
        // status callback.
        store(message.getFrom(), message);
        if (message.getFrom().equals(EMClient.getInstance().getCurrentUser()))
            for (EMMessageListener listener : listeners)
                listener.onMessageChanged(message, null);
        EMMessage received = message.receivedCopy();
        store(received.getTo(), received);
        if (received.getTo().equals(EMClient.getInstance().getCurrentUser()))
            for (EMMessageListener listener : listeners)
                listener.onMessageReceived(Collections.singletonList(received));
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
