/*
 * Backs the login screen. Its bindable fields drive the code button, the submit button, the error
 * text and the agreement box, and it starts both the captcha request and the login chain. login
 * sends the API response through LoginFunction and LoginAction for the chat sign-in;
 * LoginSubscriber then either navigates away or reports the error to the listener. Views learn of
 * state changes only through notifyPropertyChanged, so every setter must call it.
 */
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

	private boolean codeButtonEnabled;
	private boolean submitEnabled;
	private boolean errorVisible;
	private String codeButtonText = "";
	private String errorText;
	private boolean agreementChecked;
	/**
	 * Package-private so LoginSubscriber can report errors through it; it may be null, and every
	 * caller checks for that.
	 */
	LoginListener listener;
	private int color;

	public LoginPresenter(BaseActivity activity) {
		this.activity = activity;
		// The code button starts with a string resource as its label, so a new presenter never
		// shows empty text.
		codeButtonText = activity.getString(R.string.key_55);

	}

	public boolean isAgreementChecked() {
		return agreementChecked;
	}

	public void setAgreementChecked(boolean agreementChecked) {
		this.agreementChecked = agreementChecked;
		// Each setter passes its own fixed property id, so only the views bound to that property
		// refresh.
		notifyPropertyChanged(50);
	}

	public int getColor() {
		// A colour of 0 counts as unset and falls back to text_black1, so fully transparent black
		// can never be stored.
		return color == 0 ? ContextCompat.getColor(activity, R.color.text_black1) : color;
	}

	public void setColor(int color) {
		this.color = color;
		notifyPropertyChanged(8);
	}

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
		notifyPropertyChanged(15);
	}

	public boolean isErrorVisible() {
		return errorVisible;
	}

	public void setErrorVisible(boolean errorVisible) {
		this.errorVisible = errorVisible;
		notifyPropertyChanged(41);
	}

	public boolean isCodeButtonEnabled() {
		return codeButtonEnabled;
	}

	public void setCodeButtonEnabled(boolean codeButtonEnabled) {
		this.codeButtonEnabled = codeButtonEnabled;
		notifyPropertyChanged(27);
	}

	public boolean isSubmitEnabled() {
		return submitEnabled;
	}

	public void setSubmitEnabled(boolean submitEnabled) {
		this.submitEnabled = submitEnabled;
		notifyPropertyChanged(25);
	}

	public String getCodeButtonText() {
		return codeButtonText;
	}

	public void setCodeButtonText(String codeButtonText) {
		this.codeButtonText = codeButtonText;
		notifyPropertyChanged(26);
	}

	public void setListener(LoginListener listener) {
		this.listener = listener;
	}

	public void sendVerifyCode(String phone) {
		// Only success is handled here, while failures are left to ErrorObserver; onCodeSent fires
		// once for each successful request.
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
