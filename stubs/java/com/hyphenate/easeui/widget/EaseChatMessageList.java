// Stand-in for EaseUI, the Hyphenate chat UI library (not served as a jar): the message list of a chat screen, one
// row per stored message of the conversation; the app's custom rows come from an EaseCustomChatRowProvider.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatMessageList extends ListView {
    private EMConversation conversation;
    private EaseCustomChatRowProvider provider;
    private MessageListItemClickListener itemClickListener;

    public interface MessageListItemClickListener {
        /** true when the tap was handled and the row must not handle it. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This takes the conversation and the click listener. EaseUI's init takes the chat username,
     * chat type and row provider, and its listener is set separately.
     */
    public void init(EMConversation conversation, EaseCustomChatRowProvider provider, MessageListItemClickListener itemClickListener) {
        this.conversation = conversation;
        this.provider = provider;
        this.itemClickListener = itemClickListener;
        setAdapter(adapter);
        refreshSelectLast();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        setSelection(adapter.getCount() - 1);
    }

    // View types: 0 sent and 1 received by EaseUI's row, then the provider's custom types 1..n as 2..n+1.
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversation.getAllMessages().size();
        }

        @Override
        public EMMessage getItem(int position) {
            return conversation.getAllMessages().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Only two built-in types exist here. EaseUI reserves a sent and a received type for
            // each message kind, so its custom types are shifted by a larger offset than the +1
            // below.
            return 2 + (provider == null ? 0 : provider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            int custom = provider == null ? 0 : provider.getCustomChatRowType(getItem(position));
            return custom > 0 ? custom + 1 : getItem(position).direct() == EMMessage.Direct.RECEIVE ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRow row = (EaseChatRow) convertView;
            if (row == null && provider != null) row = provider.getCustomChatRow(message, position, this);
            if (row == null) row = new MessageRow(getContext(), message, position, this);
            row.setUpView(message, position, itemClickListener);
            return row;
        }
    };

    /** EaseUI's own row: the text, or the thumbnail of a video, in a bubble on the sender's side. */
    private static final class MessageRow extends EaseChatRow {
        private TextView bubble;

        MessageRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            inflater.inflate(R.layout.ease_row_message, this);
        }

        @Override
        protected void onFindViewById() {
            bubble = (TextView) bubbleLayout;
        }

        @Override
        protected void onSetUpView() {
            setGravity(message.direct() == EMMessage.Direct.RECEIVE ? Gravity.START : Gravity.END);
            bubble.setBackgroundResource(message.direct() == EMMessage.Direct.RECEIVE ? R.color.white : R.color.line_color);
            // Only text and video bodies are drawn here, while EaseUI has a separate row class for
            // each message kind.
            if (message.getBody() instanceof EMVideoMessageBody) {
                bubble.setText(R.string.attach_video);
                bubble.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(),
                        BitmapFactory.decodeFile(((EMVideoMessageBody) message.getBody()).getLocalThumb())), null, null);
            } else {
                bubble.setText(((EMTextMessageBody) message.getBody()).getMessage());
                bubble.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
