// Stand-in for the Android support library's AlertDialog (not served as a jar): the framework AlertDialog;
// its Builder collects the settings and applies them to a new dialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    /** getButton(int) */
    public Button a(int whichButton) {
        return getButton(whichButton);
    }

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
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) { positive = text; positiveListener = listener; return this; }
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) { return setPositiveButton(context.getText(textId), listener); }
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) { negative = text; negativeListener = listener; return this; }
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) { return setNegativeButton(context.getText(textId), listener); }

        public c_2 create() {
            c_2 dialog = new c_2(context);
            if (title != null) dialog.setTitle(title);
            if (customTitle != null) dialog.setCustomTitle(customTitle);
            if (message != null) dialog.setMessage(message);
            if (positive != null) dialog.setButton(BUTTON_POSITIVE, positive, positiveListener);
            if (negative != null) dialog.setButton(BUTTON_NEGATIVE, negative, negativeListener);
            return dialog;
        }

        public c_2 show() {
            c_2 dialog = create();
            dialog.show();
            return dialog;
        }

        /** setTitle(CharSequence) */
        public Builder a(CharSequence title) { return setTitle(title); }
        /** setMessage(CharSequence) */
        public Builder b(CharSequence message) { return setMessage(message); }
        /** setMessage(int) */
        public Builder b(int messageId) { return setMessage(context.getText(messageId)); }
        /** setCustomTitle(View) */
        public Builder a(View customTitle) { this.customTitle = customTitle; return this; }
        /** setPositiveButton(int, listener) */
        public Builder a(int textId, DialogInterface.OnClickListener listener) { return setPositiveButton(textId, listener); }
        /** setNegativeButton(int, listener) */
        public Builder b(int textId, DialogInterface.OnClickListener listener) { return setNegativeButton(textId, listener); }
        /** setNegativeButton(CharSequence, listener) */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) { return setNegativeButton(text, listener); }
        /** create() */
        public c_2 b() { return create(); }
        /** show() */
        public c_2 c() { return show(); }
    }
}
