/*
 * Gson model of a goods category, holding its name and unit.
 */
package com.elviren.jewelry.business.find.model;

import com.google.gson.annotations.SerializedName;

public class CategoryBean {
  @SerializedName("name") public String name;
  @SerializedName("unit") public String unit;
}
