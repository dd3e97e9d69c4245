package com.elviren.jewelry.business.find.model;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

public class Property extends ActivityHolder implements ListItem {
  @SerializedName("name") public String name;
  @SerializedName("value") public JsonElement value;
  private transient boolean visible = true;

  /**
   * The string is parsed as JSON, so "12" becomes a number and "[1,2]" an array.
   */
  public Property(String name, String value) {
    this.name = name;
    JsonParser parser = new JsonParser();
    this.value = parser.parse(value);
  }

  /**
   * For example, name weight gives weight:.
   */
  public String getDisplayLabel() {
    return name + ":";
  }
}
