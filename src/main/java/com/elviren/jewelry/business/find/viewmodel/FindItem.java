/*
 * Gson-mapped goods row. It decides whether the row can fold, builds its status and description
 * text, and opens the goods detail screen on click. Its toString feeds the content comparison in
 * GoodsDiffCallback.
 */
package com.elviren.jewelry.business.find.viewmodel;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.model.CategoryBean;
import com.ralvetix.business.find.ui.GoodsDetailActivity;
import com.elviren.jewelry.util.TextUtil;
import com.google.gson.annotations.SerializedName;

public class FindItem extends ActivityHolder implements ListItem {

    @SerializedName("id")
    public String goodsId;
    @SerializedName("category")
    public CategoryBean category;
    @SerializedName("type")
    public String type;
    @SerializedName("image")
    public String image;
    @SerializedName("demand")
    public String demand;
    @SerializedName("price_times")
    public int priceTimes;
    @SerializedName("hours")
    public int hours;
    @SerializedName("number")
    public int number;
    @SerializedName("status")
    public int status;
    @SerializedName("typeid")
    public String typeId;
    @SerializedName("endtime")
    public int endTime;

    /**
     * Example: status 1 with hours 3 can fold; status 1 with hours 0, or any other status, cannot.
     */
    public boolean canFold() {
        return status == 1 && hours > 0;
    }

    /**
     * GoodsDiffCallback calls this on both the old and the new item during each content check.
     */
    public void refresh() {
        // data binding property id
        notifyPropertyChanged(29);
    }

    public void clickItem() {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("id", goodsId);
        // The detail title is the key_153 format filled with type; a null type prints as null.
        intent.putExtra("title", String.format(activity.getString(R.string.key_153), type));

        activity.startActivity(intent);
    }

    public SpannableString getStatusText() {
        return TextUtil.formatStatusText(activity, status, hours);
    }

    public String getDescription() {
        // The category name wins when category is set; otherwise type is used, or empty text when
        // type is empty. Fixed spacing and demand follow, and a null demand shows as null.
        String name = category == null ? (TextUtils.isEmpty(type) ? "" : type) : category.name;

        return name + "       " + demand;
    }

    @Override
    public String toString() {
        // Every mapped field appears here, with category through its own toString, so a change to
        // any of them marks the row changed in GoodsDiffCallback.
        return "FindListViewModel{"
                + "id='" + goodsId + '\''
                + ", type='" + type + '\''
                + ", typeId='" + typeId + '\''
                + ", image='" + image + '\''
                + ", priceTimes=" + priceTimes
                + ", number=" + number
                + ", demand='" + demand + '\''
                + ", status=" + status
                + ", endtime=" + endTime
                + ", category=" + category
                + ", hours=" + hours
                + '}';
    }
}
