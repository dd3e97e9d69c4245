/*
 * Used in flatMap to turn each API login response into a Flowable driven by LoginAction, so the
 * chat sign-in runs before the response reaches the subscriber.
 */
package com.elviren.jewelry.business.main.presenter;

import com.elviren.jewelry.api.ApiResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class LoginFunction implements Function {
	private final LoginPresenter presenter;

	private LoginFunction(LoginPresenter presenter) {
		this.presenter = presenter;
	}

	public static Function create(LoginPresenter presenter) {
		return new LoginFunction(presenter);
	}

	@Override
	public Object apply(Object response) throws Exception {
		return Flowable.create(LoginAction.create(presenter, (ApiResponse) response), BackpressureStrategy.MISSING);
	}
}
