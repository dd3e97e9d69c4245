/*
 * Gson-mapped category with its goods, unit and property list. The JSON key for the list is
 * spelled propertie, and CategoryItem holds a list of these.
 */
package com.elviren.jewelry.business.find.viewmodel;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindCategory extends ActivityHolder implements ListItem {

    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("goods")
    public String goods;
    @SerializedName("unit")
    public String unit;
    @SerializedName("propertie")
    public List<PropertyItem> properties;
}
