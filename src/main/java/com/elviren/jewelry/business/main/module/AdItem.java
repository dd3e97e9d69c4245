/*
 * An advert parsed by Gson that opens either a web page or a goods detail screen from its host
 * activity.
 */
package com.elviren.jewelry.business.main.module;

import android.content.Intent;
import android.text.TextUtils;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.WebActivity;
import com.ralvetix.business.find.ui.GoodsDetailActivity;
import com.google.gson.annotations.SerializedName;

public class AdItem extends ActivityHolder {
	@SerializedName("id")
	public String id;
	@SerializedName("link")
	public String link;
	@SerializedName("pic")
	public String pic;
	@SerializedName("endtime")
	public int endTime;

	public boolean isPicEmpty() {
		return TextUtils.isEmpty(pic);
	}

	/**
	 * A non-empty link wins over id, and when both are null or empty nothing opens. The inherited
	 * activity must be set before this is called.
	 */
	public void openTarget() {
		if (!TextUtils.isEmpty(link)) {
			Intent intent = new Intent(activity, WebActivity.class);
			intent.putExtra("url", link);
			activity.startActivity(intent);
		} else if (!TextUtils.isEmpty(id)) {
			Intent intent = new Intent(activity, GoodsDetailActivity.class);
			intent.putExtra("id", id);
			activity.startActivity(intent);
		}
	}
}
