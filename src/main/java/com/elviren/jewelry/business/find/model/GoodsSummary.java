/*
 * Gson model of a short goods summary that carries a single image URL instead of GoodsBean's image
 * lists.
 */
package com.elviren.jewelry.business.find.model;

import com.google.gson.annotations.SerializedName;

public class GoodsSummary {
  @SerializedName("id") public String id;
  @SerializedName("type") public String type;
  @SerializedName("demand") public String demand;
  @SerializedName("image") public String image;
  @SerializedName("category") public CategoryBean category;

}
