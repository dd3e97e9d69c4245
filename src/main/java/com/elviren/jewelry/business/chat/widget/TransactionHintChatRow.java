/*
 * Chat row for the hint message: it inflates its own layout and shows, in the bubble, the
 * chat_transaction_hint string with the message's text body inserted.
 */
package com.elviren.jewelry.business.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Transaction hint: the anti-fraud warning ChatFragment adds once a day, centred in the chat.
 */
public class TransactionHintChatRow extends EaseChatRow {
    public TransactionHintChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_transaction_hint, this);
    }

    /**
     * The bubble view must be a TextView and the body a text body; otherwise the casts throw
     * ClassCastException.
     */
    @Override
    protected void onSetUpView() {
        ((TextView) bubbleLayout).setText(context.getString(R.string.chat_transaction_hint,
                ((EMTextMessageBody) message.getBody()).getMessage()));
    }
}
