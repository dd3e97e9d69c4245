/*
 * RxJava Function bound to one GoodsDetailActivity. It casts each emitted value to GoodsBean and
 * returns the result of mapGoodsResult on that activity.
 */
package com.ralvetix.business.find.ui;

import com.elviren.jewelry.business.find.model.GoodsBean;

import io.reactivex.functions.Function;

final class DetailResultMapper implements Function {
	private final GoodsDetailActivity activity;

	private DetailResultMapper(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	public static Function create(GoodsDetailActivity activity) {
		return new DetailResultMapper(activity);
	}

	@Override
	public Object apply(Object goods) throws Exception {
		return activity.mapGoodsResult((GoodsBean) goods);
	}
}
