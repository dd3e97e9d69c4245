// Stand-in for the Hyphenate chat SDK (not served as a jar): listener the chat manager tells about stored messages.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    // The stand-in has no command messages, read or delivery receipts: these are never called.
    default void onCmdMessageReceived(List<EMMessage> messages) {}

    default void onMessageRead(List<EMMessage> messages) {}

    default void onMessageDelivered(List<EMMessage> messages) {}

    void onMessageChanged(EMMessage message, Object change);
}
