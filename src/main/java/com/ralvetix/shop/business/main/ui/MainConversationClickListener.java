package com.ralvetix.shop.business.main.ui;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * Passes a tapped conversation to MainActivity's openConversation that takes an
 * EMConversation. That method decides what happens next.
 */
final class MainConversationClickListener implements EaseConversationListFragment.EaseConversationListItemClickListener {
  private final MainActivity activity;

  private MainConversationClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static EaseConversationListFragment.EaseConversationListItemClickListener create(
      MainActivity activity) {
    return new MainConversationClickListener(activity);
  }

  @Override
  public void onListItemClicked(EMConversation conversation) {
    activity.openConversation(conversation);
  }
}
