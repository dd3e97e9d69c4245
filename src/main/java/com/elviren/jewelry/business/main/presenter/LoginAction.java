/*
 * Runs the chat sign-in step after the API login. When EMClient is already signed in as the same
 * chat user, it emits the API response straight away. Otherwise it starts an EMClient login, and
 * LoginCallback later emits the response or fails.
 */
package com.elviren.jewelry.business.main.presenter;

import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.hyphenate.chat.EMClient;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

final class LoginAction implements FlowableOnSubscribe {
	private final LoginPresenter presenter;
	private final ApiResponse response;

	private LoginAction(LoginPresenter presenter, ApiResponse response) {
		this.presenter = presenter;
		this.response = response;
	}

	public static FlowableOnSubscribe create(LoginPresenter presenter, ApiResponse response) {
		return new LoginAction(presenter, response);
	}

	@Override
	public void subscribe(FlowableEmitter emitter) throws Exception {
		// Assumes the response data is a UserInfo; if a different chat user signed in before, the
		// login path runs instead of reusing that session.
		if (EMClient.getInstance().isLoggedInBefore()
				&&
				EMClient.getInstance().getCurrentUser().equals(((UserInfo) response.getData()).getImUsername())
		) {
			emitter.onNext(response);
			emitter.onComplete();
		} else
			// The IM password is the login key that the server gives the user alone
			EMClient.getInstance().login(((UserInfo) response.getData()).getImUsername(),
					((UserInfo) response.getData()).getLoginKey(),
					new LoginCallback(presenter, emitter, response));
	}
}
