/*
 * List item for a user with nickname, avatar URL, status and end time mapped from JSON.
 * buildStatusText formats status together with hours through the same TextUtil helper that
 * GoodsBean uses, so hours must be set first for the text to reflect it.
 */
package com.elviren.jewelry.business.find.model;

import android.text.SpannableString;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.util.TextUtil;
import com.google.gson.annotations.SerializedName;

public class JoinUser extends ActivityHolder implements ListItem {
  @SerializedName("nickname") public String nickname;
  @SerializedName("headimgurl") public String headImgUrl;
  @SerializedName("status") public int status;
  @SerializedName("endtime") public int endTime;
  public int hours;
  public boolean selected;
  public String note;

  public SpannableString buildStatusText() {
    return TextUtil.formatStatusText(activity, status, hours);
  }
}
