/*
 * Progress dialog shown with the app's own progress layout. The message is kept in a field that is
 * preset to the loading string, so any text passed to setMessage before the dialog is created is
 * what setupView puts into the layout's message view. The window is then sized to wrap its
 * content.
 */
package com.elviren.jewelry.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.elviren.jewelry.R;

public class LoadingDialog extends ProgressDialog {

    private CharSequence message;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        message = context.getString(R.string.key_loading);
    }

    @Override
    public void setMessage(CharSequence message) {
        super.setMessage(message);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView(getContext());
    }

    private void setupView(Context context) {
        setContentView(R.layout.progress_dialog);
        ((TextView) findViewById(R.id.message)).setText(message);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
