/*
 * A goods entry parsed from JSON by Gson. Once it has a host activity, it opens the publish screen
 * pre-filled with its own fields and then closes the host.
 */
package com.elviren.jewelry.business.main.model;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.ListItem;
import com.ralvetix.business.find.ui.PublishBaseActivity;
import com.elviren.jewelry.util.AppUtils;
import com.google.gson.annotations.SerializedName;

public class GoodsItem implements ListItem {

	@SerializedName("id")
	public int id;
	@SerializedName("name")
	public String name;
	@SerializedName("pic")
	public String pic;

	@SerializedName("info")
	public String info;
	@SerializedName("unit")
	public String unit;
	@SerializedName("weight")
	public String weight;

	/**
	 * Transient so Gson skips it; startPublish uses it without a check, so setContext must be
	 * called first.
	 */
	private transient BaseActivity context;

	public void setContext(BaseActivity context) {
		this.context = context;
	}

	public void startPublish(View view) {
		Intent intent = new Intent(context, PublishBaseActivity.class);
		intent.putExtra("type", id);
		intent.putExtra("title", String.format(context.getString(R.string.key_153), name));
		intent.putExtra("info", info);
		intent.putExtra("unit", unit);
		intent.putExtra("weight", weight);
		// The scale-up starts at the centre of the tapped view; for example, a 200x80 view gives
		// the offset (100, 40).
		ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, AppUtils.getScreenWidth(), AppUtils.getContentHeight());
		ActivityCompat.startActivity(context, intent, options.toBundle());
		// The host is finished right after the publish screen starts, so pressing back does not
		// return to it.
		context.finish();
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
