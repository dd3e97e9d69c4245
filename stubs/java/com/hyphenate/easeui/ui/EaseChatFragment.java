// Stand-in for EaseUI, the Hyphenate chat UI library (not served as a jar): the chat screen with one user or group
// (arguments "userId" and "chatType" 1 single, 2 group, 3 chat room): message list, input bar with extend menu,
// sending through EMClient; the app customises it through EaseChatFragmentHelper and the protected members.
package com.hyphenate.easeui.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

public class EaseChatFragment extends Fragment {
    protected String toChatUsername;
    protected int chatType;
    protected EMConversation conversation;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected ClipboardManager clipboard;
    /** The message last long-pressed (the one a context menu acts on). */
    protected EMMessage contextMenuMessage;
    private EaseChatFragmentHelper chatFragmentHelper;
    protected EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener = (itemId, view) -> {
        if (chatFragmentHelper != null) chatFragmentHelper.onExtendMenuItemClick(itemId, view);
    };

    public interface EaseChatFragmentHelper {
        /** Called on every message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** true when the tap was handled (the row then does nothing). */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Any received message, from this peer or another, marks this conversation read and
            // refreshes the list; EaseUI's fragment acts here only on messages of this
            // conversation.
            getActivity().runOnUiThread(() -> {
                conversation.markAllMessagesAsRead();
                messageList.refreshSelectLast();
            });
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            getActivity().runOnUiThread(() -> messageList.refresh());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toChatUsername = getArguments().getString("userId");
        chatType = getArguments().getInt("chatType", 1);
        messageList = getView().findViewById(R.id.message_list);
        inputMenu = getView().findViewById(R.id.input_menu);
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        registerExtendMenuItem();
        setUpView();
    }

    /** Items of the extend menu. EaseUI's own (camera, gallery, location) need services not rebuilt here. */
    protected void registerExtendMenuItem() {
    }

    protected void setUpView() {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null ? null : provider.getUser(toChatUsername);
        ((TextView) getView().findViewById(R.id.title)).setText(user != null && user.getNickname() != null ? user.getNickname() : toChatUsername);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EMConversation.EMConversationType.values()[chatType - 1], true);
        conversation.markAllMessagesAsRead();
        onMessageListInit();
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
    }

    protected void onMessageListInit() {
        // This class never calls the helper's onAvatarClick, onAvatarLongClick or
        // onEnterToChatDetails; EaseUI's fragment calls them on avatar taps and from the title
        // bar.
        messageList.init(conversation, chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider(),
                new EaseChatMessageList.MessageListItemClickListener() {
                    @Override
                    public boolean onBubbleClick(EMMessage message) {
                        return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
                    }

                    @Override
                    public void onBubbleLongClick(EMMessage message) {
                        contextMenuMessage = message;
                        if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(message);
                    }
                });
    }

    protected void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
        message.setChatType(EMMessage.ChatType.values()[chatType - 1]);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    /** Back closes an open extend menu first, then the screen. */
    public void onBackPressed() {
        // Nothing else happens on leaving; EaseUI's fragment also leaves the chat room when
        // chatType is 3.
        if (inputMenu.onBackPressed()) getActivity().finish();
    }
}
