/*
 * Gson model of one price entry, keeping price, creation time and type as strings exactly as
 * received.
 */
package com.elviren.jewelry.business.find.model;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;
import com.google.gson.annotations.SerializedName;

public class PriceRecord extends ActivityHolder implements ListItem {
  @SerializedName("price") public String price;
  @SerializedName("created") public String created;
  @SerializedName("type") public String type;
}
