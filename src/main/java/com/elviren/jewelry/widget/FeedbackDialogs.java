/*
 * Each static method builds and shows an AlertDialog on the given context, so that context must be
 * able to host a dialog. The rating prompt alone keeps state: a preferences flag that makes it
 * appear only once.
 */
package com.elviren.jewelry.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.elviren.jewelry.R;
import com.elviren.jewelry.util.PrefsUtil;

/**
 * The app's small prompts: turn on notifications, log in again, rate the app.
 */
public class FeedbackDialogs {

    /** Asks the user to turn on notifications; the button opens the app's notification settings. */
    public static void showFeedbackDialog(final Context context) {
        // EXTRA_APP_PACKAGE tells the system settings screen which app's notification settings to
        // open.
        new AlertDialog.Builder(context)
                .setMessage(R.string.notify_prompt)
                .setPositiveButton(R.string.notify_settings, (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())))
                .setNegativeButton(R.string.key_cancel, null)
                .show();
    }

    /** Tells the user the account was logged in elsewhere and must log in again. */
    public static void showConfirmDialog(Context context) {
        // Not cancelable, so back or a tap outside cannot close it; only the confirm button, which
        // has no listener of its own, dismisses it.
        new AlertDialog.Builder(context)
                .setMessage(R.string.conflict_message)
                .setPositiveButton(R.string.key_confirm, null)
                .setCancelable(false)
                .show();
    }

    /** Asks once for a rating; the button opens the app's page in the market. */
    public static void showRatingDialogIfDue(final Context context) {
        if ((Boolean) PrefsUtil.getValue(context, "rating_shown", false)) {
            return;
        }
        // The flag is written before the dialog shows, so closing it without rating, or leaving
        // the screen, still counts as its one showing.
        PrefsUtil.putValue(context, "rating_shown", true);
        new AlertDialog.Builder(context)
                .setMessage(R.string.rating_message)
                .setPositiveButton(R.string.rating_go, (dialog, which) -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))))
                .setNegativeButton(R.string.key_cancel, null)
                .show();
    }
}
