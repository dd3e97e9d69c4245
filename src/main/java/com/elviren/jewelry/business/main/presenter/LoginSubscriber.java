/*
 * Receives the end of the login chain. On start it shows progress; on a response it picks the next
 * screen, stores the token and user in APP, and closes the login activity. On error it hides the
 * progress on the UI thread and passes the message to the presenter's listener.
 */
package com.elviren.jewelry.business.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.ralvetix.shop.business.main.ui.BindWechatActivity;
import com.ralvetix.shop.business.main.ui.MainActivity;
import com.elviren.jewelry.business.user.model.UserInfo;

class LoginSubscriber extends ErrorObserver {
	final LoginPresenter presenter;

	LoginSubscriber(LoginPresenter presenter, Context context) {
		super(context);
		this.presenter = presenter;
	}

	@Override
	public void onNext(Object response) {
		navigateAfterLogin((ApiResponse<UserInfo>) response);
	}

	@Override
	protected void onStart() {
		super.onStart();
		presenter.activity.showProgress();
	}

	@Override
	public void onComplete() {
		super.onComplete();
		new Handler(Looper.getMainLooper()).post(LoginDoneRunnable.create(this));
	}

	public void navigateAfterLogin(ApiResponse<UserInfo> response) {
		// A null or empty union id sends the user to bind WeChat first; any other value goes
		// straight to the main screen.
		if (TextUtils.isEmpty(response.getData().getUnionId())) {
			presenter.activity.startActivity(new Intent(presenter.activity, BindWechatActivity.class));
		} else {
			presenter.activity.startActivity(new Intent(presenter.activity, MainActivity.class));
		}

		// The token and user are saved, and the activity finished, on both branches.
		APP.getInstance().setToken(response.token);
        APP.getInstance().setUserInfo(response.getData());
        presenter.activity.finish();
	}

	@Override
	public void onError(Throwable e) {
		new Handler(Looper.getMainLooper()).post(HideLoadingRunnable.create(this));
		if (presenter.listener != null) {
			presenter.listener.onError(e.getMessage());
		}
	}
}
