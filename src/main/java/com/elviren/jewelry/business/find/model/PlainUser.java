package com.elviren.jewelry.business.find.model;

import android.content.Intent;
import android.view.View;

import com.elviren.jewelry.business.chat.ChatActivity;
import com.elviren.jewelry.business.user.model.UserInfo;

/**
 * Adds no fields or behaviour to UserInfo.
 */
public class PlainUser extends UserInfo {

  /**
   * A tap on the row (photo, price or button) opens a chat with this user.
   */
  public void onClick(View view) {
    Intent intent = new Intent(activity, ChatActivity.class);
    intent.putExtra("userId", getUserId());
    activity.startActivity(intent);
  }
}
