// Stand-in for EaseUI, the Hyphenate chat UI library (not served as a jar): the list of the current user's
// conversations (latest first: name, last message, time, unread count), refreshed when shown and when messages come.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListFragment extends Fragment {
    protected final List<EMConversation> conversationList = new ArrayList<>();
    private EaseConversationListItemClickListener listItemClickListener;

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
            EMConversation conversation = getItem(position);
            // No avatar is set here, while EaseUI's conversation row also shows the user's avatar.
            EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
            EaseUser user = provider == null ? null : provider.getUser(conversation.conversationId());
            ((TextView) row.findViewById(R.id.name)).setText(user != null && user.getNickname() != null
                    ? user.getNickname() : conversation.conversationId());
            // Any last message that is not text shows the bracketed attach_video string, whatever
            // its body. EaseUI's list words the digest by message type, such as picture, voice or
            // video.
            EMMessage last = conversation.getLastMessage();
            ((TextView) row.findViewById(R.id.message)).setText(last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "[" + parent.getContext().getString(R.string.attach_video) + "]");
            ((TextView) row.findViewById(R.id.time)).setText(DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
            TextView unread = row.findViewById(R.id.unread_msg_number);
            unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
            unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
            return row;
        }
    };

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            getActivity().runOnUiThread(() -> refresh());
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            getActivity().runOnUiThread(() -> refresh());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is a bare ListView, while EaseUI's fragment also has a search box and a connection
        // error bar above the list.
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listItemClickListener != null) listItemClickListener.onListItemClicked(conversationList.get(position));
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refresh();
    }

    public void refresh() {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        adapter.notifyDataSetChanged();
    }

    /** Conversations that hold messages, the latest first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values())
            if (conversation.getLastMessage() != null) list.add(conversation);
        list.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }
}
