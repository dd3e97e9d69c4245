// Stand-in for EaseUI, the Hyphenate chat UI library (not served as a jar): one message row of the chat list. A row
// inflates its layout into itself; the view with id "bubble" answers taps (bubble click) and long presses.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.elviren.jewelry.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;

public abstract class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected EMMessage message;
    protected View bubbleLayout;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        onInflateView();
        // Only the bubble is looked up here, while EaseUI's row also finds its avatar, nickname,
        // timestamp and send-status views.
        bubbleLayout = findViewById(R.id.bubble);
        onFindViewById();
    }

    /** Shows message (rows are reused for other messages of the same type). */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(v -> {
                if (itemClickListener == null || !itemClickListener.onBubbleClick(this.message)) onBubbleClick();
            });
            bubbleLayout.setOnLongClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onBubbleLongClick(this.message);
                return true;
            });
        }
        onSetUpView();
    }

    /** Inflates the row's layout into this row. */
    protected abstract void onInflateView();

    /** Finds the row's own views; bubbleLayout is already set. */
    protected void onFindViewById() {
    }

    /** Fills the views from message. */
    protected abstract void onSetUpView();

    /** A tap on the bubble that the chat screen did not take; EaseUI's rows do nothing by default. */
    protected void onBubbleClick() {
    }
}
