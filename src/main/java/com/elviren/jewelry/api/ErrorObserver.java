/*
 * Base subscriber for calls from ApiClient, with onNext left to subclasses. onError picks its
 * reaction by the error: the message "40008" opens a dialog whose confirm button logs out through
 * LogoutClickListener, an HttpException shows its HTTP status message, an IOException shows the
 * key_net_error text, and anything else, such as an ApiException carrying errmsg, shows its own
 * message. Both onError and onComplete hide the progress indicator when the context is a
 * BaseActivity.
 */
package com.elviren.jewelry.api;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.util.AppUtils;

import java.io.IOException;

import retrofit2.HttpException;

public abstract class ErrorObserver<T> extends io.reactivex.subscribers.DisposableSubscriber<T> {

    Context context;

    public ErrorObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Only the exact text "40008", which both check functions use as the message for that
        // code, reaches the dialog; any other server message goes to the last branch.
        if (e.getMessage() != null && TextUtils.isDigitsOnly(e.getMessage()) && e.getMessage().equals("40008")) {
            // 40008: the account has been logged in on another device
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("\u60a8\u7684\u8d26\u53f7\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff01")
                    .setPositiveButton(R.string.key_confirm,
                            LogoutClickListener.create(this)
                    );
            builder.show();
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;

            AppUtils.showToast(exception.message());
        } else if (e instanceof IOException) {
            AppUtils.showToastRes(R.string.key_net_error);
        } else {
            AppUtils.showToast(e.getMessage());
        }

        // Runs after every branch, so the progress indicator is hidden whichever message was
        // shown.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    @Override
    public void onComplete() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

}
