/*
 * Carries a user as Gson reads it and also serves as an observable binding model through
 * ActivityHolder. Most setters only store their field. The setters for nickname, avatar, phone and
 * the three profile counters also call notifyPropertyChanged, so bound views refresh. The profile
 * name line is rebuilt from nickname and phone on every read, and onClick uses the inherited
 * activity to open a chat with this user.
 */
package com.elviren.jewelry.business.user.model;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.chat.ChatActivity;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user as the server sends it (data of auth, user and goods/user, and inside goods and
 * quotes). Setters notify the field ids the bindings watch: 18 avatar, 28 nickname, 33/34 phone,
 * 10/11/12 profile counters, 47 the profile's styled name line.
 */
public class UserInfo extends ActivityHolder {
    /**
     * Sent as the userId extra when onClick opens a chat.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headimgurl")
    private String avatarUrl;
    @SerializedName("phone")
    private String phone;
    /** WeChat union id; empty while no WeChat account is bound. */
    @SerializedName("unionid")
    private String unionId;
    /** Chat (Easemob) user name, also used as its password. */
    @SerializedName("im_username")
    private String imUsername;
    @SerializedName("tags")
    private List<String> tagList;
    @SerializedName("addresses")
    private List<String> addressList;
    @SerializedName("level")
    private int level;
    @SerializedName("gender")
    private int gender;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("region")
    private String region;
    @SerializedName("intro")
    private String intro;
    @SerializedName("points")
    private int points;
    @SerializedName("balance")
    private String balance;
    @SerializedName("role")
    private int role;
    @SerializedName("login_key")
    private String loginKey;
    /** The user's home tabs, and the tabs offered by default. */
    @SerializedName("menus")
    private List<GoodsItem> menus;
    @SerializedName("default_menus")
    private List<GoodsItem> defaultMenus;
    /** Goods waiting for this user's price. */
    @SerializedName("price_count")
    private int priceCount;
    /** Unread messages, shown as a badge on the profile. */
    @SerializedName("msg_count")
    private int badgeCount;
    /** Finds this user published. */
    @SerializedName("goods_count")
    private int goodsCount;
    /** Prices this user quoted. */
    @SerializedName("quote_count")
    private int quoteCount;

    public String getUserId() {
        return userId;
    }

    /**
     * Like most setters here, this stores the value without notifying, so a bound view keeps the
     * old value until it rebinds.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        // Id 47 is notified too, because the styled name line is built from the nickname.
        notifyPropertyChanged(28);
        notifyPropertyChanged(47);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(18);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Besides the two phone ids, 47 is refreshed because the styled line shows the phone under
        // the name.
        notifyPropertyChanged(33);
        notifyPropertyChanged(34);
        notifyPropertyChanged(47);
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public List<String> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<String> addressList) {
        this.addressList = addressList;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    /**
     * Returns the stored list itself, so a caller's changes are seen by everyone holding this
     * user. Its items are the main model's GoodsItem, not the my-finds row type.
     */
    public List<GoodsItem> getMenus() {
        return menus;
    }

    public void setMenus(List<GoodsItem> menus) {
        this.menus = menus;
    }

    public List<GoodsItem> getDefaultMenus() {
        return defaultMenus;
    }

    public void setDefaultMenus(List<GoodsItem> defaultMenus) {
        this.defaultMenus = defaultMenus;
    }

    public int getPriceCount() {
        return priceCount;
    }

    public void setPriceCount(int priceCount) {
        this.priceCount = priceCount;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        // Fires id 11; the other two counters use 10 and 12.
        notifyPropertyChanged(11);
    }

    /**
     * The first count is the number of published finds, from goods_count.
     */
    public int getFirstCount() {
        return goodsCount;
    }

    public void setFirstCount(int goodsCount) {
        this.goodsCount = goodsCount;
        notifyPropertyChanged(10);
    }

    /**
     * The second count is the number of quotes, from quote_count.
     */
    public int getSecondCount() {
        return quoteCount;
    }

    public void setSecondCount(int quoteCount) {
        this.quoteCount = quoteCount;
        notifyPropertyChanged(12);
    }

    /**
     * The profile's name line: the nickname in bold, then the phone on its own line when set.
     */
    public SpannableString getStyledText() {
        String name = nickname == null ? "" : nickname;
        // With nickname "Ann" and phone "555" the text is "Ann\n555"; a null or empty phone leaves
        // just "Ann".
        SpannableString text = new SpannableString(phone == null || phone.isEmpty() ? name : name + "\n" + phone);
        // Bold covers only the name, 0 to 3 in that example; a null nickname gives an empty bold
        // range.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), 0);
        return text;
    }

    /**
     * A tap on a price row (photo, price or button) opens a chat with this user.
     */
    public void onClick(View view) {
        // Relies on the inherited activity having been set by whatever binds this user.
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", getUserId());
        activity.startActivity(intent);
    }
}
