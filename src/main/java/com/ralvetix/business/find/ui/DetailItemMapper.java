/*
 * RxJava Function bound to one GoodsDetailActivity. It casts each emitted value to GoodsBean and
 * returns what that activity's mapGoodsItem produces for it.
 */
package com.ralvetix.business.find.ui;

import com.elviren.jewelry.business.find.model.GoodsBean;

import io.reactivex.functions.Function;

final class DetailItemMapper implements Function {
	private final GoodsDetailActivity activity;

	private DetailItemMapper(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	public static Function create(GoodsDetailActivity activity) {
		return new DetailItemMapper(activity);
	}

	@Override
	public Object apply(Object goods) throws Exception {
		return activity.mapGoodsItem((GoodsBean) goods);
	}
}
