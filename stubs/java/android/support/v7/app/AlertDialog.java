// Stand-in for the Android support library's AlertDialog (not served as a jar): the framework AlertDialog;
// its Builder collects the settings and applies them to a new dialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    /**
     * Unlike the support library's Builder, this one keeps no neutral button, item list, custom
     * view or cancel settings; only the title, custom title, message and the positive and negative
     * buttons reach the dialog.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title, message, positive, negative;
        private DialogInterface.OnClickListener positiveListener, negativeListener;
        private View customTitle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder setTitle(int titleId) { return setTitle(context.getText(titleId)); }
        public Builder setMessage(CharSequence message) { this.message = message; return this; }
        public Builder setMessage(int messageId) { return setMessage(context.getText(messageId)); }
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) { positive = text; positiveListener = listener; return this; }
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) { return setPositiveButton(context.getText(textId), listener); }
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) { negative = text; negativeListener = listener; return this; }
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) { return setNegativeButton(context.getText(textId), listener); }
        public Builder setCustomTitle(View customTitle) { this.customTitle = customTitle; return this; }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (title != null) dialog.setTitle(title);
            if (customTitle != null) dialog.setCustomTitle(customTitle);
            if (message != null) dialog.setMessage(message);
            if (positive != null) dialog.setButton(BUTTON_POSITIVE, positive, positiveListener);
            if (negative != null) dialog.setButton(BUTTON_NEGATIVE, negative, negativeListener);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
