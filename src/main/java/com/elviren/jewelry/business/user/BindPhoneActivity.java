/*
 * onCreate makes a LoginPresenter the layout's view model. Small listener classes route clicks,
 * editor actions and timer ticks back to the static methods here, and the activity itself watches
 * both text fields. afterTextChanged enables or disables the buttons. The send button asks for
 * confirmation before the presenter sends the code, and the presenter's onCodeSent starts a
 * one-second interval whose ticks count the button down. Submit binds the phone, then fetches and
 * stores the current user; failures go to onError, which shows red error text.
 */
package com.elviren.jewelry.business.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.main.presenter.LoginPresenter;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.databinding.ActivityBindPhoneBinding;
import com.ralvetix.shop.business.main.ui.MainActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * Binds a phone to the account: a captcha (after a confirm dialog, with a 60 s countdown), then
 * phone and captcha go to the server and the user is fetched again. After a WeChat login (extra
 * "first") the main screen follows.
 */
public class BindPhoneActivity extends BaseActivity implements LoginPresenter.LoginListener, TextWatcher {

    ActivityBindPhoneBinding binding;
    LoginPresenter presenter;
    Disposable countdownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        setSupportActionBar(binding.toolbar);
        presenter = new LoginPresenter(this);
        // The presenter reports onCodeSent and onError back through this listener.
        presenter.setListener(this);
        binding.setViewModel(presenter);
        binding.setClickListener(BindPhoneClickListener.create(this));
        // Both fields share one watcher, so editing either one re-checks both buttons.
        binding.phoneEdit.addTextChangedListener(this);
        binding.phoneInput.addTextChangedListener(this);
        binding.phoneInput.setOnEditorActionListener(BindPhoneEditorActionListener.create(this));
    }

    /**
     * The code button needs an 11-digit phone and no running countdown; binding also needs a
     * captcha of at least 4 digits.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int phoneLength = binding.phoneEdit.getText().length();
        // Example: an 11-digit phone with no countdown, or with a countdown already disposed,
        // enables the code button. While a countdown runs, the button is left as it is.
        if (countdownDisposable == null || countdownDisposable.isDisposed()) presenter.setCodeButtonEnabled(phoneLength == 11);
        // Example: 11 digits and the captcha "1234" enable submit; "123" does not.
        presenter.setSubmitEnabled(phoneLength == 11 && binding.phoneInput.getText().length() > 3);
        // Any edit resets the color to 0, undoing the red set by onError.
        presenter.setColor(0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    static void onViewClicked(BindPhoneActivity activity, View view) {
        String phone = activity.binding.phoneEdit.getText().toString();
        // Any view other than the send-code button is handled as submit.
        if (view == activity.binding.sendCodeButton) {
            activity.createAlertBuilder(activity.getString(R.string.key_14) + "\n" + phone,
                    activity.getString(R.string.key_13), activity.getText(R.string.key_cancel))
                    .setPositiveButton(R.string.key_confirm, BindPhoneDialogClickListener.create(activity, phone))
                    .show();
        } else {
            activity.showProgress();
            activity.addDisposable(ApiClient.getInstance()
                    .bindPhone(phone, activity.binding.phoneInput.getText().toString())
                    .flatMap(response -> ApiClient.getInstance().getCurrentUser())
                    .subscribeWith(new ErrorObserver<UserInfo>(activity) {
                        @Override
                        public void onNext(UserInfo user) {
                            // The fetched user replaces the one in APP before the screen finishes,
                            // so later screens read the refreshed data.
                            APP.getInstance().setUserInfo(user);
                            if (activity.getIntent().getBooleanExtra("first", false)) {
                                activity.startActivity(new Intent(activity, MainActivity.class));
                            }
                            activity.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The observer's own error handling runs first, then the message
                            // appears in the screen's error line.
                            super.onError(e);
                            activity.onError(e.getMessage());
                        }
                    }));
        }
    }

    static void onSendCodeConfirmed(BindPhoneActivity activity, String phone, DialogInterface dialog, int which) {
        activity.presenter.sendVerifyCode(phone);
    }

    static boolean onEditorAction(BindPhoneActivity activity, TextView view, int actionId, KeyEvent event) {
        // Done submits only when the submit button is enabled, so the keyboard follows the same
        // length rules.
        if (actionId == EditorInfo.IME_ACTION_DONE && activity.binding.submitButton.isEnabled()) {
            onViewClicked(activity, activity.binding.submitButton);
        }
        // Returning false leaves the event unconsumed, so the default Done handling still happens.
        return false;
    }

    static void onTimerTick(BindPhoneActivity activity, Long tick) {
        // interval emits 0 at once and then once a second. Tick 0 shows "60" and tick 60 shows
        // "0". Tick 61 gives -1, which restores the button and stops the timer.
        int value = (int) (60 - tick);
        if (value >= 0) {
            activity.presenter.setCodeButtonText(value + "");
        } else {
            activity.presenter.setCodeButtonEnabled(true);
            activity.presenter.setCodeButtonText(activity.getString(R.string.key_56));
            // Disposing also lets afterTextChanged control the code button again.
            activity.countdownDisposable.dispose();
        }
    }

    @Override
    public void onCodeSent() {
        // The button is disabled before the timer starts, so a second tap cannot send again during
        // the countdown.
        presenter.setCodeButtonEnabled(false);
        // 60秒倒计时
        countdownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS).subscribe(BindPhoneTimerConsumer.create(this));
    }

    @Override
    public void onError(String error) {
        presenter.setErrorVisible(true);
        presenter.setErrorText(error);
        presenter.setColor(ContextCompat.getColor(context, R.color.theme_red));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so onTimerTick no longer reaches the presenter after the activity is
        // destroyed.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) countdownDisposable.dispose();
    }
}
