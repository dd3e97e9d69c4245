package com.elviren.jewelry.business.chat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

import java.util.List;

/**
 * 会话列表 of the IM tab. The system account "1157" is left out, as MainActivity leaves it out of
 * the unread badge.
 */
public class ChatConversationListFragment extends EaseConversationListFragment {
    @Override
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = super.loadConversationList();
        list.remove(EMClient.getInstance().chatManager().getConversation("1157"));
        return list;
    }
}
