package com.ralvetix.business.find.ui;

/**
 * Posted task that runs the activity's pending work through a static method.
 */
final class SendMsgRunnable implements Runnable {
	private final SendMsgActivity activity;

	private SendMsgRunnable(SendMsgActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(SendMsgActivity activity) {
		return new SendMsgRunnable(activity);
	}

	@Override
	public void run() {
		SendMsgActivity.runPendingTask(activity);
	}
}
