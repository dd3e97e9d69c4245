/*
 * Layout change listener bound to one SendMsgActivity. It passes the view and its new and old
 * bounds, unchanged and with that activity, to the static handleLayoutChange.
 */
package com.ralvetix.business.find.ui;

import android.view.View;

final class SendMsgLayoutListener implements View.OnLayoutChangeListener {
	private final SendMsgActivity activity;

	private SendMsgLayoutListener(SendMsgActivity activity) {
		this.activity = activity;
	}

	public static View.OnLayoutChangeListener create(SendMsgActivity activity) {
		return new SendMsgLayoutListener(activity);
	}

	@Override
	public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		SendMsgActivity.handleLayoutChange(activity, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
	}
}
