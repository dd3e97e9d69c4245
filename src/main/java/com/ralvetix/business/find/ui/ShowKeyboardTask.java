/*
 * Runnable that calls SendMsgActivity.showKeyboard with the activity given to create;
 * SendMsgActivity posts it to its input so the call runs after onCreate.
 */
package com.ralvetix.business.find.ui;

/**
 * Posted task that runs the activity's pending work through a static method.
 */
final class ShowKeyboardTask implements Runnable {
	private final SendMsgActivity activity;

	private ShowKeyboardTask(SendMsgActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(SendMsgActivity activity) {
		return new ShowKeyboardTask(activity);
	}

	@Override
	public void run() {
		SendMsgActivity.showKeyboard(activity);
	}
}
