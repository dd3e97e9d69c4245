package com.ralvetix.business.find.ui;

import android.content.DialogInterface;

/**
 * Dialog cancel-button listener that forwards its activity, dialog and button index to
 * closeGoods.
 */
final class DetailDialogCancelListener implements DialogInterface.OnClickListener {
	private final GoodsDetailActivity activity;

	private DetailDialogCancelListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(GoodsDetailActivity activity) {
		return new DetailDialogCancelListener(activity);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.closeGoods(dialog, which);
	}
}
