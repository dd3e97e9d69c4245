/*
 * Turns the EMClient login result into the Flowable's outcome: success emits the API response and
 * completes, while most failures become errors posted on the main thread.
 */
package com.elviren.jewelry.business.main.presenter;

import android.os.Handler;
import android.os.Looper;

import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.util.EventLogger;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import io.reactivex.FlowableEmitter;

class LoginCallback implements EMCallBack {
	final FlowableEmitter emitter;
	final ApiResponse response;
	final LoginPresenter presenter;

	LoginCallback(LoginPresenter presenter, FlowableEmitter emitter, ApiResponse response) {
		this.presenter = presenter;
		this.emitter = emitter;
		this.response = response;
	}

	@Override
	public void onSuccess() {
		EventLogger.logEvent("Login", "环信登录成功！");
		emitter.onNext(response);
		emitter.onComplete();
		EMClient.getInstance().chatManager().loadAllConversations();
	}

	@Override
	public void onError(int code, String message) {
		EventLogger.logEvent("Login", "环信登录失败：" + message);
		// Codes from 300 to 399, except 302, still let the login go on
		if (code < 300 || code >= 400 || code == 302) {
			// Wraps the emitter and message in EmitErrorRunnable and runs it on the UI thread
			// rather than on the calling thread.
			new Handler(Looper.getMainLooper()).post(EmitErrorRunnable.create(emitter, message));
		} else {
			emitter.onNext(response);
			emitter.onComplete();
		}
	}

	@Override
	public void onProgress(int i, String s) {

	}
}
