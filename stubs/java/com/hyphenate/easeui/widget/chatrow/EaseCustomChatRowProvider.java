// Stand-in for EaseUI, the Hyphenate chat UI library (not served as a jar): the app's own message rows.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    /** How many custom row types getCustomChatRowType returns (numbered from 1). */
    int getCustomChatRowTypeCount();

    /** The custom type of this message, or 0 for EaseUI's own row. */
    int getCustomChatRowType(EMMessage message);

    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
