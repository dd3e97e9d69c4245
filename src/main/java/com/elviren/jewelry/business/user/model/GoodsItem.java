/*
 * Models one published find in the my-finds list. Gson fills the fields, and the row layout reads
 * the derived getters: promotion flag, stock text, struck-through original price and alpha.
 * clickItem opens the detail through the activity the delegate sets before binding.
 */
package com.elviren.jewelry.business.user.model;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;
import com.google.gson.annotations.SerializedName;
import com.ralvetix.business.find.ui.GoodsDetailActivity;

/**
 * One row of "my finds" (data of GET user/goods).
 */
public class GoodsItem extends ActivityHolder implements ListItem {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String imageUrl;
    /** Pieces still wanted; 0 shows the row as done. */
    @SerializedName("number")
    public int stock;
    /** Publish type; type 3 shows the badge. */
    @SerializedName("type")
    public int type;
    /** 1 while open; any other status fades the row. */
    @SerializedName("status")
    public int status;
    @SerializedName("price")
    public String price;
    @SerializedName("promotion_price")
    public String promotionPrice;
    @SerializedName("original_price")
    public String originalPrice;
    /** Prices quoted on it. */
    @SerializedName("price_times")
    public int salesCount;

    public boolean isPromotion() {
        // Null and empty both count as no promotion.
        return !TextUtils.isEmpty(promotionPrice);
    }

    public String getStockText() {
        return String.valueOf(stock);
    }

    /** The original price struck through, shown next to a promotion price. */
    public SpannableString getOriginalPriceSpan() {
        // Without a promotion or an original price the span wraps an empty string, so the strike
        // runs from 0 to 0 and nothing shows; with "99" it covers characters 0 to 2.
        SpannableString span = new SpannableString(isPromotion() && originalPrice != null ? originalPrice : "");
        span.setSpan(new StrikethroughSpan(), 0, span.length(), 0);
        return span;
    }

    public float getAlpha() {
        // This is the same 1 against 0.4 rule that MyPriceDelegate applies to its rows.
        return status == 1 ? 1f : 0.4f;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getPrice() {
        return price;
    }

    /** Opens the goods detail of this find. */
    public void clickItem() {
        // activity comes from ActivityHolder and is set by MyGoodsDelegate when the row is bound,
        // so this needs a row that has been bound.
        activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("id", id));
    }

    @Override
    public String toString() {
        // Fields are joined with no separator, and null fields print as "null".
        return id + name + imageUrl + stock + type + status + price + promotionPrice + originalPrice + salesCount;
    }
}
