// Stand-in for the Hyphenate chat SDK (not served as a jar): a conversation and its messages, in memory.
package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMConversation {
    /**
     * The SDK's enum also has DiscussionGroup and HelpDesk; this stub has only these three.
     */
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String id;
    private final EMConversationType type;
    final List<EMMessage> messages = new CopyOnWriteArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages)
            if (message.isUnread()) count++;
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage message : messages)
            message.setUnread(false);
    }

    public void removeMessage(String msgId) {
        for (EMMessage message : messages)
            if (message.getMsgId().equals(msgId)) messages.remove(message);
    }
}
