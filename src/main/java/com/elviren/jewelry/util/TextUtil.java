/*
 * Builds text for display: a user-agent from the package version and device build fields,
 * red-highlighted time texts for auction states, and EditText input helpers. The three format
 * methods share one layout: a status code may pick a fixed string resource, otherwise a time span
 * is split into days and hours or hours and minutes, written as number, label, number, label plus
 * the key_12 string, with both numbers colored theme_red. setItemWatcher and limitDecimalInput
 * attach TextWatchers to fields.
 */
package com.elviren.jewelry.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.elviren.jewelry.R;

public class TextUtil {
    // construct user-agent
    public static String buildUserAgent(Context context) {
        StringBuilder sb = new StringBuilder();
        // Result has the form prefix/version(BRAND MODEL;android RELEASE); if the package lookup
        // fails, the version is left out and the parenthesis follows the slash directly.
        sb.append("ChouSha/");
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            sb.append(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sb.append("(");
        sb.append(Build.BRAND);
        sb.append(" ");
        sb.append(Build.MODEL);
        sb.append(";");
        sb.append("android ");
        sb.append(Build.VERSION.RELEASE);
        sb.append(")");

        // logEvent has an empty body, so this call does not change the returned string.
        EventLogger.logEvent("user-agent", sb.toString());

        return sb.toString();
    }


    /**
     * Treats duration as minutes. Status 0 gives key_18, 3 or 4 give key_23 and 2 gives key_186,
     * all unstyled; any other status shows the time. Up to and including 1440 minutes it shows
     * hours and minutes, so 1440 gives 24 and 0; above that, days and hours with leftover minutes
     * dropped, e.g. 1500 gives 1 day 1 hour.
     */
    public static SpannableString formatDurationText(Context ctx, int auctionStatus, int duration) {
        String text = "";
        boolean isMinute = false;
        StringBuffer sBuffer;
        if (auctionStatus == 0) {
            text = ctx.getString(R.string.key_18);
        } else if (auctionStatus == 4 || auctionStatus == 3) {
            text = ctx.getString(R.string.key_23);
        } else if (auctionStatus == 2) {
            text = ctx.getString(R.string.key_186);
        } else {
            sBuffer = new StringBuffer();
            long leading;
            long trailing;
            if (duration <= 24 * 60) {// less than a day
                long hour = duration / 60;
                long minute = duration % 60;
                isMinute = true;
                sBuffer.append(hour).append(" ").append(ctx.getString(R.string.key_10)).append(" ").append(minute).append(" ").append(ctx.getString(R.string.key_11)).append(ctx.getString(R.string.key_12));

                leading = hour;
                trailing = minute;
            } else {
                long day = duration / (24 * 60);
                long hour = duration % (24 * 60) / 60;
                sBuffer.append(day).append(" ").append(ctx.getString(R.string.key_9)).append(" ").append(hour).append(" ").append(ctx.getString(R.string.key_10)).append(ctx.getString(R.string.key_12));

                leading = day;
                trailing = hour;
            }

            String foundText = "";
            if (isMinute)
                foundText = ctx.getString(R.string.key_11);
            else
                foundText = ctx.getString(R.string.key_10);

            text = sBuffer.toString();
            SpannableString styledText = new SpannableString(text);
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.theme_red)), 0, ("" + leading).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int di = text.indexOf(foundText);
            // di is where the first occurrence of the second unit label starts; the span runs back
            // over the trailing number and the one space before that label, e.g. for 125 minutes
            // the text is 2, key_10, 5, key_11 and key_12, with 2 colored at [0, 1) and then the 5
            // and its following space.
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.theme_red)), di - 1 - ("" + trailing).length(), di, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return styledText;
        }
        return new SpannableString(text);
    }

    /**
     * Same layout and arithmetic as formatDurationText, except status 3 gives key_199 instead of
     * sharing key_23 with status 4.
     */
    public static SpannableString formatStatusText(Context ctx, int auctionStatus, int duration) {
        String text = "";
        boolean isMinute = false;
        StringBuffer sBuffer;
        if (auctionStatus == 0) {
            text = ctx.getString(R.string.key_18);
        } else if (auctionStatus == 4) {
            text = ctx.getString(R.string.key_23);
        } else if (auctionStatus == 3) {
            text = ctx.getString(R.string.key_199);
        } else if (auctionStatus == 2) {
            text = ctx.getString(R.string.key_186);
        } else {
            sBuffer = new StringBuffer();
            long leading;
            long trailing;
            if (duration <= 24 * 60) {// less than a day
                long hour = duration / 60;
                long minute = duration % 60;
                isMinute = true;
                sBuffer.append(hour).append(" ").append(ctx.getString(R.string.key_10)).append(" ").append(minute).append(" ").append(ctx.getString(R.string.key_11)).append(ctx.getString(R.string.key_12));

                leading = hour;
                trailing = minute;
            } else {
                long day = duration / (24 * 60);
                long hour = duration % (24 * 60) / 60;
                sBuffer.append(day).append(" ").append(ctx.getString(R.string.key_9)).append(" ").append(hour).append(" ").append(ctx.getString(R.string.key_10)).append(ctx.getString(R.string.key_12));

                leading = day;
                trailing = hour;
            }

            String foundText = "";
            if (isMinute)
                foundText = ctx.getString(R.string.key_11);
            else
                foundText = ctx.getString(R.string.key_10);

            text = sBuffer.toString();

            SpannableString styledText = new SpannableString(text);
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.theme_red)), 0, ("" + leading).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int di = text.indexOf(foundText);
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.theme_red)), di - 1 - ("" + trailing).length(), di, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            return styledText;
        }

        return new SpannableString(text);
    }

    /**
     * endTime is in seconds since the epoch, compared with the current time cut to seconds. Status
     * 0 gives key_18; any other status shows key_23 once the end has passed, otherwise the time
     * left, so at exactly endTime it shows 0 hours 0 minutes.
     */
    public static SpannableString formatCountdownText(Context ctx, int auctionStatus, int endTime) {
        long nowTime = System.currentTimeMillis();
        nowTime /= 1000;

        String text = "";
        boolean isMinute = false;
        StringBuffer sBuffer;
        if (auctionStatus == 0) {
            text = ctx.getString(R.string.key_18);
        } else {
            if (nowTime > endTime) {
                text = ctx.getString(R.string.key_23);
                return new SpannableString(text);
            } else {
                sBuffer = new StringBuffer();
                long leading;
                long trailing;
                // Up to 86,400 seconds left shows hours and minutes: 3,725 s gives 1 hour 2
                // minutes, dropping 5 seconds; more shows days and hours: 90,000 s gives 1 day 1
                // hour.
                if (endTime - nowTime <= 24 * 60 * 60) {// less than a day
                    long hour = (endTime - nowTime) / 60 / 60;
                    long minute = (endTime - nowTime) % (60 * 60) / 60;
                    isMinute = true;
                    sBuffer.append(hour).append(" ").append(ctx.getString(R.string.key_10)).append(" ").append(minute).append(" ").append(ctx.getString(R.string.key_11)).append(ctx.getString(R.string.key_12));

                    leading = hour;
                    trailing = minute;
                } else {
                    long day = (endTime - nowTime) / (24 * 60 * 60);
                    long hour = (endTime - nowTime) % (24 * 60 * 60) / 60 / 60;
                    sBuffer.append(day).append(" ").append(ctx.getString(R.string.key_9)).append(" ").append(hour).append(" ").append(ctx.getString(R.string.key_10)).append(ctx.getString(R.string.key_12));

                    leading = day;
                    trailing = hour;
                }

                String foundText = "";
                if (isMinute)
                    foundText = ctx.getString(R.string.key_11);
                else
                    foundText = ctx.getString(R.string.key_10);

                text = sBuffer.toString();
                SpannableString styledText = new SpannableString(text);
                styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.theme_red)), 0, ("" + leading).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                int di = text.indexOf(foundText);
                styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.theme_red)), di - 1 - ("" + trailing).length(), di, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                return styledText;
            }
        }
        return new SpannableString(text);
    }


    /**
     * Gives a list row's field the watcher of the item it now shows; the watcher it held for the
     * item it showed before, if any, is removed first.
     */
    public static void setItemWatcher(EditText editText, TextWatcher watcher) {
        // The previous watcher is kept in the view's own tag; without removing it, each rebinding
        // would add one more watcher and edits would still reach the item shown before.
        TextWatcher previous = (TextWatcher) editText.getTag(R.id.text_watcher);
        if (previous != null) {
            editText.removeTextChangedListener(previous);
        }
        editText.setTag(R.id.text_watcher, watcher);
        editText.addTextChangedListener(watcher);
    }

    public static void limitDecimalInput(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            // Text as it stood just before the current edit, set by beforeTextChanged and used by
            // afterTextChanged to undo a refused edit.
            private String previousText = "";

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if (cs.toString().contains(".")) {
                    // Counts characters after the first dot; above three, the text is cut to the
                    // dot plus three, e.g. 1.2345 becomes 1.234 with the cursor at the end, and
                    // the checks below see the cut text.
                    if (cs.length() - 1 - cs.toString().indexOf(".") > 3) {
                        cs = cs.toString().subSequence(0,
                                cs.toString().indexOf(".") + 4);
                        editText.setText(cs);
                        editText.setSelection(cs.length());
                    }
                }
                // A text that is only a dot, ignoring spaces, becomes 0. with the cursor after the
                // dot.
                if (cs.toString().trim().equals(".")) {
                    cs = "0" + cs;
                    editText.setText(cs);
                    editText.setSelection(2);
                }

                // A leading 0 may only be followed by a dot: 05 is cut back to 0, while 0.5 stays.
                if (cs.toString().startsWith("0")
                        && cs.toString().trim().length() > 1) {
                    if (!cs.toString().substring(1, 2).equals(".")) {
                        editText.setText(cs.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text made of digits alone is compared with the cap, e.g. a digit typed
                // after 999999 gives at least 1,000,000, which is refused and 999999 restored.
                if (!TextUtils.isEmpty(s.toString())
                        && TextUtils.isDigitsOnly(s.toString())) {
                    if (Double.valueOf(s.toString()) >= 1000000) {
                        // setText runs beforeTextChanged again, which overwrites previousText with
                        // the refused text, so the restored text is kept aside first.
                        String restored = previousText;
                        editText.setText(restored);
                        editText.setSelection(restored.length());
                    }
                }
            }
        });
    }
}
