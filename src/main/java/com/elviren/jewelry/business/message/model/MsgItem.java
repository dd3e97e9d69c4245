/*
 * Gson-mapped message record that also serves as a list row and a data-binding model. Its getters
 * turn the created value and the nested content into display text. clickItem opens a screen chosen
 * by type through the inherited activity field, and the list adapters call setActivity on each
 * item before binding it.
 */
package com.elviren.jewelry.business.message.model;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.common.WebActivity;
import com.ralvetix.business.find.ui.GoodsDetailActivity;
import com.elviren.jewelry.util.DateFormatter;
import com.elviren.jewelry.util.TextUtil;
import com.google.gson.annotations.SerializedName;

public class MsgItem extends ActivityHolder implements ListItem {

    @SerializedName("type")
    public int type;

    @SerializedName("title")
    public String title;

    @SerializedName("goods_id")
    public String goodsId;

    @SerializedName("url")
    public String url;

    @SerializedName("created")
    public int created;

    @SerializedName("content")
    public MsgContent content;

    @SerializedName("share_desc")
    public String shareDesc;

    @SerializedName("share_image")
    public String shareImage;

    @SerializedName("share_title")
    public String shareTitle;

    public String getCreatedDate() {
        return DateFormatter.formatDate(created);
    }
    public String getCreatedTime() {
        return DateFormatter.formatTime(created);
    }

    // a purely numeric time is rendered as formatted text together with the status
    public SpannableString getContentSpan() {
        if (hasNumericTime()) {
            // For example, a time of "90" passes the check and reaches TextUtil as the int 90
            // along with the status, while a non-numeric time such as "yesterday" is wrapped
            // unchanged below.
            return TextUtil.formatDurationText(activity, content.status, Integer.parseInt(content.time));
        }
        return new SpannableString(content.time);
    }

    public boolean hasNumericTime() {
        // An empty time has no digits to parse.
        return !TextUtils.isEmpty(content.time) && TextUtils.isDigitsOnly(content.time);
    }

    public void clickItem() {
        // Type 0 opens goods detail keyed by goodsId; every other type opens the web screen with
        // url plus the share title, description and image.
        if (this.type == 0) {
            Intent goodsIntent = new Intent(activity, GoodsDetailActivity.class);
            goodsIntent.putExtra("id", this.goodsId);
            activity.startActivity(goodsIntent);
        } else {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", this.url);
            intent.putExtra("title", this.shareTitle);
            intent.putExtra("des", this.shareDesc);
            intent.putExtra("imageUrl", this.shareImage);
            activity.startActivity(intent);
        }
    }

    /**
     * Nested content object; its time and status feed getContentSpan.
     */
    public static class MsgContent {

        @SerializedName("time")
        public String time;

        @SerializedName("type")
        public String type;

        @SerializedName("content")
        public String content;

        @SerializedName("pic")
        public String pic;

        @SerializedName("number")
        public String number;

        @SerializedName("unit")
        public String unit;

        @SerializedName("price_times")
        public String priceTimes;

        @SerializedName("status")
        public int status;


        public String getSummary() {
            // Joined with four spaces, so type "Ring" and content "Sold" give "Ring    Sold"; a
            // null part is printed as the text null.
            return type + "    " + content;
        }

    }
}
