package com.ralvetix.business.find.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener that passes its activity, dialog and button index unchanged to
 * openOwnerChat.
 */
final class DetailDialogClickListener implements DialogInterface.OnClickListener {
	private final GoodsDetailActivity activity;

	private DetailDialogClickListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(GoodsDetailActivity activity) {
		return new DetailDialogClickListener(activity);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openOwnerChat(dialog, which);
	}
}
