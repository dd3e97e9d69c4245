/*
 * Handles two menu actions for its host activity. The first shows a PriceGoodsDialog or opens the
 * add screen; the second opens the user profile with a shared header transition.
 */
package com.elviren.jewelry.business.main.presenter;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.base.BaseActivity;
import com.ralvetix.shop.business.main.ui.AddMenuActivity;
import com.elviren.jewelry.business.user.UserActivity;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.widget.PriceGoodsDialog;

public class MenuPresenter extends ActivityHolder {
	public MenuPresenter(BaseActivity activity) {
		this.activity = activity;
	}

	public void onMenuClick() {
		UserInfo userInfo = APP.getInstance().getUserInfo();
		// Relies on the user info stored by the login flow. A count of 3, for example, shows the
		// dialog with 3 instead of opening the add screen.
		if (userInfo.getPriceCount() > 0) {
			PriceGoodsDialog dialog = new PriceGoodsDialog(activity);
			dialog.setCount(userInfo.getPriceCount());
			dialog.show();
		} else {
			Intent intent = new Intent(activity, AddMenuActivity.class);
			activity.startActivity(intent);
		}
	}

	public void openUserProfile(View view) {
		Intent intent = new Intent(activity, UserActivity.class);
		// The target screen must give its view the transition name header for the shared element
		// to animate.
		ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "header");
		ActivityCompat.startActivity(activity, intent, options.toBundle());
	}
}
