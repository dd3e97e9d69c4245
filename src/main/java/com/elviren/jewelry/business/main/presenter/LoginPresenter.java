package com.elviren.jewelry.business.main.presenter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.common.WebActivity;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends ActivityHolder {

	private boolean loading;
	private boolean agreed;
	private boolean remember;
	private String password = "";
	private String username;
	private boolean enabled;
	LoginListener listener;
	private int color;

	public LoginPresenter(BaseActivity activity) {
		this.activity = activity;
		password = activity.getString(R.string.key_55);

	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		notifyPropertyChanged(50);
	}

	public int getColor() {
		return color == 0 ? ContextCompat.getColor(activity, R.color.text_black1) : color;
	}

	public void setColor(int color) {
		this.color = color;
		notifyPropertyChanged(8);
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
		notifyPropertyChanged(15);
	}

	public boolean isRemember() {
		return remember;
	}

	public void setRemember(boolean remember) {
		this.remember = remember;
		notifyPropertyChanged(41);
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		notifyPropertyChanged(27);
	}

	public boolean isAgreed() {
		return agreed;
	}

	public void setAgreed(boolean agreed) {
		this.agreed = agreed;
		notifyPropertyChanged(25);
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
		notifyPropertyChanged(26);
	}

	public void setListener(LoginListener listener) {
		this.listener = listener;
	}

	public void sendVerifyCode(String phone) {
		activity.addDisposable(ApiClient.getInstance().getCaptcha(phone).subscribeWith(new ErrorObserver<ApiResponse<Object>>(activity) {
			@Override
			public void onNext(ApiResponse<Object> response) {
				if (listener != null) {
					listener.onCodeSent();
				}
			}
		}));
	}

	public void login(String username, String password) {
		activity.addDisposable((Disposable) ApiClient.getInstance()
				.login(username, password)
				.flatMap(LoginFunction.create(this))
				.subscribeWith(new LoginSubscriber(this, activity)));
	}

	public void openAgreement() {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("url", "http://api.shop.example/agreement");
		activity.startActivity(intent);
	}

	public interface LoginListener {
		void onError(String message);

		void onCodeSent();
	}
}
