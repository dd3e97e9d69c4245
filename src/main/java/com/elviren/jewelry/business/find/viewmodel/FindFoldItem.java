/*
 * Gson-mapped demand record shown as a list row. The price and the category unit form the title,
 * and four local flags choose the status label, the background and whether actions show.
 * contactUser opens a chat with the posting user. The getters read the activity field inherited
 * from the base class.
 */
package com.elviren.jewelry.business.find.viewmodel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.chat.ChatActivity;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.model.CategoryBean;
import com.elviren.jewelry.business.find.model.Property;
import com.ralvetix.business.find.ui.GoodsDetailActivity;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.util.GsonHolder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindFoldItem extends ActivityHolder implements ListItem {

    @SerializedName("id")
    public String demandId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("price")
    public String price;
    @SerializedName("notes")
    public String notes;
    @SerializedName("address")
    public String address;
    @SerializedName("category")
    public CategoryBean category;
    @SerializedName("properties")
    public List<Property> properties;
    @SerializedName("created")
    public String created;
    @SerializedName("image")
    public List<String> images;
    @SerializedName("bigimage")
    public List<String> bigImages;
    @SerializedName("originalimage")
    public List<String> originalImages;
    @SerializedName("user")
    public UserInfo user;

    /**
     * Flags read by the status getters; completed takes priority over pending in both getters.
     */
    public boolean isAllowed;
    public boolean isPending;
    public boolean isCompleted;
    public boolean isSelected;

    public String getTitle() {
        // Example: price "120" with unit "g" gives 120, then the key_191 text, then /g. A null
        // category or an empty unit adds nothing, and a null price shows as the text null.
        String unit = category == null ? "" :
                (TextUtils.isEmpty(category.unit) ? "" : "/" + category.unit);

        return price + activity.getString(R.string.key_191) + unit;
    }

    public String getStatusLabel() {
        if (isCompleted) {
            return activity.getString(R.string.key_165);
        } else if (isPending) {
            return activity.getString(R.string.key_142);
        }

        return "";
    }

    /**
     * Returns null when neither flag is set, matching the empty label.
     */
    public Drawable getStatusBackground() {
        if (isCompleted) {
            return ContextCompat.getDrawable(activity, R.drawable.shape_red_bg);
        } else if (isPending) {
            return ContextCompat.getDrawable(activity, R.drawable.shape_blue_bg);
        }

        return null;
    }

    public boolean isActionable() {
        // Needs isAllowed plus at least one of pending or completed, so an allowed item with
        // neither flag is still false.
        return (isPending || isCompleted) && isAllowed;
    }

    public void contactUser() {
        Intent intent = new Intent(activity, ChatActivity.class);
        // The goods JSON is attached only when the host is the goods detail screen; the user id is
        // attached every time.
        if (activity instanceof GoodsDetailActivity) {
            intent.putExtra("goods", GsonHolder.getInstance().getGson().toJson(((GoodsDetailActivity) activity).getGoods()));
        }

        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }


}
