/*
 * Extends the chat library's conversation list so it redraws when a peer's nickname arrives. A
 * local receiver for the "chat_user" action calls refresh, which reads the names again.
 */
package com.elviren.jewelry.business.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.elviren.jewelry.util.BroadcastUtil;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * Conversation list of the IM tab; shown again when ChatUserCache keeps a peer's name.
 */
public class ChatConversationListFragment extends EaseConversationListFragment {
    private final BroadcastReceiver userReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only between onResume and onPause, so broadcasts sent while
        // the list is not in front are not received here.
        BroadcastUtil.registerLocalReceiver(new IntentFilter("chat_user"), userReceiver, getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        BroadcastUtil.unregisterLocalReceiver(getActivity(), userReceiver);
    }
}
