/*
 * Gson model of a goods posting that also serves as a bindable list item whose handlers start the
 * next screens from the attached activity. Status drives the label text and decides whether
 * confirm reaches the listener; setStatus notifies property ids 42 and 43 so that dependent views
 * refresh. openPrice, chat and sendMessage launch their screens with a scale-up animation from the
 * tapped view. close and confirm only forward to the GoodsListener set through setListener.
 */
package com.elviren.jewelry.business.find.model;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.base.Constant;
import com.elviren.jewelry.business.chat.ChatActivity;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.common.WXShareActivity;
import com.ralvetix.business.find.ui.PriceActivity;
import com.ralvetix.business.find.ui.SendMsgActivity;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.util.AppUtils;
import com.elviren.jewelry.util.GsonHolder;
import com.elviren.jewelry.util.TextUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsBean extends ActivityHolder implements ListItem {
  @SerializedName("id") public String id;
  @SerializedName("type") public String type;
  @SerializedName("typeid") public String typeId;
  @SerializedName("category_id") public String categoryId;
  @SerializedName("price_times") public int priceTimes;
  @SerializedName("number") public String number;
  @SerializedName("demand") public String demand;
  @SerializedName("address") public String address;
  @SerializedName("status") public int status;
  @SerializedName("endtime") public int endTime;
  @SerializedName("user") public UserInfo user;
  @SerializedName("image") public List<String> images;
  @SerializedName("bigimage") public List<String> bigImages;
  @SerializedName("originalimage") public List<String> originalImages;
  @SerializedName("properties") public List<Property> properties;
  @SerializedName("category") public CategoryBean category;
  @SerializedName("hours") public int hours;
  @SerializedName("is_price") public boolean isPrice;
  public transient boolean checked;

  /**
   * Being transient, the listener is skipped by Gson, which also keeps it out of the JSON that
   * chat sends.
   */
  private transient GoodsListener listener;

  public void setListener(GoodsListener listener) {
    this.listener = listener;
  }

  public SpannableString buildStatusText() {
    return TextUtil.formatStatusText(activity, status, hours);
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
    notifyPropertyChanged(42);
    notifyPropertyChanged(43);
  }

  public String getStatusLabel() {
    // Statuses 4, 3 and 2 each have their own label; any other value, such as 0 or 1, falls
    // through to key_18.
    if (status == 4) return activity.getString(R.string.key_23);
    if (status == 3) return activity.getString(R.string.key_178);
    if (status == 2) return activity.getString(R.string.key_176);
    return activity.getString(R.string.key_18);
  }

  public void openPrice(View view) {
    Intent intent = new Intent(activity, PriceActivity.class);
    intent.putExtra("goodsId", id);
    intent.putExtra("typeName", type);
    intent.putExtra("categoryId", categoryId);
    // A typeId made only of digits, such as "12", is sent as the number 12; otherwise the type
    // extra defaults to 1.
    intent.putExtra("type", TextUtils.isDigitsOnly(typeId) ? Integer.valueOf(typeId) : 1);
    // The title uses the category name when a category is present, and the raw type string
    // otherwise.
    intent.putExtra("title", String.format(activity.getString(R.string.key_194), category != null ? category.name : type));
    // Finds the first cached GoodsItem whose id, as a string, equals typeId and copies its info,
    // unit and weight; if none matches, those extras are left out.
    for (GoodsItem item : APP.getInstance().getItems()) {
      if (String.valueOf(item.id).equals(typeId)) {
        intent.putExtra("info", item.info);
        intent.putExtra("unit", item.unit);
        intent.putExtra("weight", item.weight);
        break;
      }
    }

    // The animation grows from the centre of the tapped view to the full screen width and content
    // height.
    ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
        view.getWidth() / 2, view.getHeight() / 2, AppUtils.getScreenWidth(), AppUtils.getContentHeight());
    ActivityCompat.startActivityForResult(activity, intent, 0x0b, options.toBundle());
  }

  public void close(View view) {
    if (listener != null) listener.onDismiss();
  }

  public void confirm(View view) {
    // Only status 1 or 3 lets confirm reach the listener; taps in any other status do nothing.
    if ((status == 0x01 || status == 0x03) && listener != null) {
      listener.onConfirm();
    }
  }

  public void share(View view) {
    Intent intent = new Intent(activity, WXShareActivity.class);
    // The share URL is the app signature constant followed by share/ and the goods id.
    intent.putExtra("url", Constant.getAppSignature() + "share/" + id);
    intent.putExtra("title", String.format(activity.getString(R.string.key_153), category != null ? category.name : type));
    intent.putExtra("des", demand);
    // Only the first thumbnail, when there is one, is passed as the share image.
    if (!images.isEmpty()) {
      intent.putExtra("imageUrl", images.get(0));
    }
    activity.startActivity(intent);
  }

  public void chat(View view) {
    Intent intent = new Intent(activity, ChatActivity.class);
    // The whole bean goes to the chat screen as JSON; transient fields such as checked and
    // listener are left out.
    intent.putExtra("goods", GsonHolder.getInstance().getGson().toJson(this));
    intent.putExtra("userId", user.getUserId());

    ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
        view.getWidth() / 2, view.getHeight() / 2, AppUtils.getScreenWidth(), AppUtils.getContentHeight());
    ActivityCompat.startActivityForResult(activity, intent, 0x0b, options.toBundle());
  }

  public void sendMessage(View view) {
    Intent intent = new Intent(activity, SendMsgActivity.class);
    intent.putExtra("goods_id", id);

    ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
        view.getWidth() / 2, view.getHeight() / 2, AppUtils.getScreenWidth(), AppUtils.getContentHeight());
    // Uses 0x0c, the same request code as CommentItem.reply, whereas openPrice and chat both use
    // 0x0b.
    ActivityCompat.startActivityForResult(activity, intent, 0x0c, options.toBundle());
  }

  /**
   * Callbacks for the close and confirm taps; with no listener set, both taps are ignored.
   */
  public interface GoodsListener {
    void onDismiss();

    void onConfirm();
  }
}
