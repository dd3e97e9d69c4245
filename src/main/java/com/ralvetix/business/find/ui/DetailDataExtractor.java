/*
 * RxJava Function kept as one stateless shared instance. It casts each value to UserListResponse
 * and returns the result of the activity's static extractListData.
 */
package com.ralvetix.business.find.ui;

import com.elviren.jewelry.api.UserListResponse;

import io.reactivex.functions.Function;

final class DetailDataExtractor implements Function {
	private static final DetailDataExtractor instance = new DetailDataExtractor();

	private DetailDataExtractor() {
	}

	public static Function getInstance() {
		return instance;
	}

	@Override
	public Object apply(Object response) throws Exception {
		return GoodsDetailActivity.extractListData((UserListResponse) response);
	}
}
