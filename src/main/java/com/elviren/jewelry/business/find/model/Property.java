/*
 * Name and value pair for a goods property. The value stays a raw JsonElement, so a number, string
 * or null from the server fits without conversion. getDisplayLabel appends a colon to the name for
 * display.
 */
package com.elviren.jewelry.business.find.model;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

public class Property extends ActivityHolder implements ListItem {
  @SerializedName("name") public String name;
  @SerializedName("value") public JsonElement value;
  private transient boolean visible = true;

  /**
   * The string is kept as a JSON string; null gives JsonNull.
   */
  public Property(String name, String value) {
    this.name = name;
    this.value = value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
  }

  public String getDisplayLabel() {
    return name + ":";
  }
}
