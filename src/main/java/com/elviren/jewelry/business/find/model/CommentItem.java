/*
 * Gson model of a comment whose replies nest as further CommentItem objects under the reply key.
 * Gson skips author and expanded because they are transient view state. reply opens
 * SendMsgActivity from the holder's activity with request code 0x0c, passing this comment's id and
 * the commenter's nickname, so user and activity must both be set before it is called.
 */
package com.elviren.jewelry.business.find.model;

import android.content.Intent;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;
import com.ralvetix.business.find.ui.SendMsgActivity;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentItem extends ActivityHolder implements ListItem {
  @SerializedName("id") public String id;
  @SerializedName("user_id") public String userId;
  @SerializedName("created") public String created;
  @SerializedName("content") public String content;
  @SerializedName("user") public UserInfo user;
  @SerializedName("reply") public List<CommentItem> replies;
  public transient UserInfo author;
  public transient boolean expanded;

  public void reply() {
    Intent intent = new Intent(activity, SendMsgActivity.class);
    intent.putExtra("comment_id", id);
    intent.putExtra("nick_name", user.getNickname());
    activity.startActivityForResult(intent, 0x0c);
  }
}
