/*
 * Models one quote the user made, with the category spec and the quote details as nested Gson
 * objects. The row layout reads the text getters and the value span, and MyPriceDelegate fades the
 * row from priceInfo.status. clickItem opens the quoted goods through the activity set at bind
 * time.
 */
package com.elviren.jewelry.business.user.model;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;
import com.google.gson.annotations.SerializedName;
import com.ralvetix.business.find.ui.GoodsDetailActivity;

/**
 * One row of "my prices" (data of GET user/price): a price this user quoted on someone's find.
 */
public class MyPriceItem extends ActivityHolder implements ListItem {
    @SerializedName("id")
    public String id;
    @SerializedName("goods_id")
    public String goodsId;
    @SerializedName("name")
    public String name;
    @SerializedName("notes")
    public String notes;
    /** Prices quoted on the goods so far. */
    @SerializedName("price_times")
    public int salesCount;
    @SerializedName("spec")
    public Spec spec;
    /**
     * getValueSpan and toString both allow this to be missing.
     */
    @SerializedName("price_info")
    public PriceInfo priceInfo;

    /** The goods' category: its name (key) and picture URL (value). */
    public static class Spec {
        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public String value;
    }

    /** The quote itself; status 1 while it stands. */
    public static class PriceInfo {
        @SerializedName("status")
        public int status;
        @SerializedName("price")
        public String price;
        @SerializedName("unit")
        public String unit;
    }

    public String getDiscountText() {
        return notes;
    }

    public String getNameText() {
        return name;
    }

    /** The quoted price followed by its unit in smaller type. */
    public SpannableString getValueSpan() {
        // A missing price or unit becomes an empty string, so a row without price_info shows an
        // empty value.
        String price = priceInfo == null || priceInfo.price == null ? "" : priceInfo.price;
        String unit = priceInfo == null || priceInfo.unit == null ? "" : priceInfo.unit;
        SpannableString span = new SpannableString(price + unit);
        // The smaller size covers only the unit: price "120" and unit "/g" give "120/g", with
        // characters 3 to 5 at 70 percent.
        span.setSpan(new RelativeSizeSpan(0.7f), price.length(), span.length(), 0);
        return span;
    }

    public int getSalesCount() {
        return salesCount;
    }

    /** Opens the goods this price was quoted on. */
    public void clickItem() {
        // Passes goodsId, not the quote's own id, so the detail screen opens on the goods.
        activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("id", goodsId));
    }

    @Override
    public String toString() {
        // Nested objects that are absent add nothing, so they never print as "null".
        return id + goodsId + name + notes + salesCount + (spec == null ? "" : spec.key + spec.value)
                + (priceInfo == null ? "" : priceInfo.status + priceInfo.price + priceInfo.unit);
    }
}
