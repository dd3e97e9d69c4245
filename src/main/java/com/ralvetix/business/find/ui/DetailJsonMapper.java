/*
 * RxJava Function that casts each value to a Gson JsonElement and returns the result of the
 * activity's mapJsonResponse. The boolean captured at creation is passed in on every call.
 */
package com.ralvetix.business.find.ui;

import com.google.gson.JsonElement;

import io.reactivex.functions.Function;

final class DetailJsonMapper implements Function {
	private final GoodsDetailActivity activity;
	private final boolean flag;

	private DetailJsonMapper(GoodsDetailActivity activity, boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public static Function create(GoodsDetailActivity activity, boolean flag) {
		return new DetailJsonMapper(activity, flag);
	}

	@Override
	public Object apply(Object json) throws Exception {
		return activity.mapJsonResponse(flag, (JsonElement) json);
	}
}
