/*
 * Gson model of one province: JSON "province" is its name and "city" its city names.
 */
package com.elviren.jewelry.business.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Province {

    @SerializedName("province")
    public String name;
    @SerializedName("city")
    public List<String> cities;

}
