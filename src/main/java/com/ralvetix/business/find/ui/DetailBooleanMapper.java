/*
 * RxJava Function that casts each emitted value to UserListResponse and returns what the
 * activity's mapListResponse yields for it. The boolean fixed at creation is passed along on every
 * call.
 */
package com.ralvetix.business.find.ui;

import com.elviren.jewelry.api.UserListResponse;

import io.reactivex.functions.Function;

final class DetailBooleanMapper implements Function {
	private final GoodsDetailActivity activity;
	private final boolean flag;

	private DetailBooleanMapper(GoodsDetailActivity activity, boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public static Function create(GoodsDetailActivity activity, boolean flag) {
		return new DetailBooleanMapper(activity, flag);
	}

	@Override
	public Object apply(Object response) throws Exception {
		// A value of any other type fails the cast, and RxJava then delivers the
		// ClassCastException as an error.
		return activity.mapListResponse(flag, (UserListResponse) response);
	}
}
