/*
 * Runs the login screen in two ways: a phone login passed to the injected LoginPresenter, and a
 * WeChat authorization. The WeChat code comes back through a local broadcast and is exchanged for
 * a token before the user is signed in to the EMClient chat service. The layout is data-bound to
 * the presenter, which holds button states, texts and the error display. Text watchers and the
 * agreement checkbox recompute whether submit is allowed. onCreate must inject before the
 * presenter is used, and onDestroy releases the receiver and any running countdown.
 */
package com.elviren.jewelry.business.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiException;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.Constant;
import com.elviren.jewelry.business.main.component.DaggerLoginComponent;
import com.elviren.jewelry.business.main.module.LoginModule;
import com.elviren.jewelry.business.main.presenter.LoginPresenter;
import com.ralvetix.shop.business.main.ui.MainActivity;
import com.elviren.jewelry.business.user.BindPhoneActivity;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.databinding.ActivityLoginBinding;
import com.elviren.jewelry.util.AppUtils;
import com.elviren.jewelry.widget.FeedbackDialogs;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * The presenter calls back onCodeSent and onError once setListener in onCreate has registered this
 * activity.
 */
public class LoginActivity extends BaseActivity implements LoginPresenter.LoginListener {

    @Inject
    LoginPresenter presenter;
    /**
     * Receives the WeChat authorization result as a local broadcast with action wx_auth. It shows
     * progress and then exchanges the code extra for a full login.
     */
    BroadcastReceiver wechatAuthReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wx_auth")) {
                showProgress();
                loginWithWechatCode(intent.getStringExtra("code"));
            }
        }
    };
    /**
     * Kept in a field so the countdown can dispose itself after reaching zero, and so onDestroy
     * can cancel a countdown that is still running.
     */
    Disposable countdownDisposable;
    ActivityLoginBinding binding;
    /**
     * Trimmed length of the password field. The password watcher writes it and the agreement
     * checkbox listener reads it, so either change can recompute submit.
     */
    int passwordLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made non-cancelable so the progress shown while a WeChat login is pending cannot be
        // dismissed by back or by an outside touch.
        progressDialog.setCancelable(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Injection has to come before setListener and setViewModel, because presenter stays null
        // until this component fills it.
        DaggerLoginComponent.builder().loginModule(new LoginModule(this)).build().inject(this);
        presenter.setListener(this);
        binding.setViewModel(presenter);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Paired with the unregister in onDestroy. Without it, the wx_auth broadcast would never
        // reach this screen.
        LocalBroadcastManager.getInstance(context).registerReceiver(wechatAuthReceiver, new IntentFilter("wx_auth"));
        binding.setClickHandler(view -> {
            // Spaces added by the phone formatter are stripped, so 123 4567 8901 reaches the
            // presenter as 12345678901.
            String phone = binding.phoneEt.getText().toString().replace(" ", "");
            if (view.getId() == R.id.msgAuthBt) {//获取短信验证码
                String content = getString(R.string.key_14) + "\n" + phone;
                final SpannableString msg = new SpannableString(
                        content);
                // Only the phone part, from its first occurrence to the end, is drawn in
                // theme_black. The prompt before the newline keeps the dialog_gray set below.
                msg.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(context,
                                R.color.theme_black)), content.indexOf(phone),
                        content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Confirming sends the code to the phone read at the moment of the tap, and cancel
                // only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.key_13)
                        .setMessage(msg)
                        .setNegativeButton(R.string.key_cancel, null)
                        .setPositiveButton(R.string.key_confirm, (dialog, i) -> presenter.sendVerifyCode(phone));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Styling happens after show because the message view and buttons exist only then.
                // Before that, getButton would return null.
                Window window = alertDialog.getWindow();
                if (window != null) {
                    TextView tv = (TextView) window.findViewById(android.R.id.message);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.dialog_gray));
                }
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor
                        (ContextCompat.getColor(context, R.color.dialog_gray));
            } else if (view.getId() == R.id.loginBt) {//登陆
                String password = binding.accountEt.getText().toString();
                presenter.login(phone, password);
            } else if (view.getId() == R.id.wechat_auth) {
                registerWechat();
                // The request carries the app signature as its state. Its answer does not come
                // back here but through the wx_auth broadcast handled by wechatAuthReceiver.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = APP.getInstance().getSignature();
                IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.getWechatId(), true);
                api.sendReq(req);
            }
        });
        // Submit needs all three conditions: the agreement ticked, a password longer than 3
        // characters, and the code button enabled. Unticking always disables submit.
        binding.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.setAgreementChecked(isChecked);
            if (isChecked && passwordLength > 3 && presenter.isCodeButtonEnabled()) {
                presenter.setSubmitEnabled(true);
            } else {
                presenter.setSubmitEnabled(false);
            }
        });
        // Starts ticked. If this changes the state, the listener above runs with passwordLength 0
        // and leaves submit disabled.
        binding.agreeCheckBox.setChecked(true);
        // Formats the phone as groups of 3, 4 and 4, adding spaces while typing and removing a
        // trailing space on deletion. setText re-enters this watcher, but the second pass stops
        // because its length no longer triggers a change.
        binding.phoneEt.addTextChangedListener(new TextWatcher() {
            int length = 0;
            int lengthBefore = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // Remembers the length before the edit, so afterTextChanged can tell typing from
                // deleting.
                this.lengthBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = binding.phoneEt.getText().toString();
                length = content.length();
                // 添加
                if (length > lengthBefore) {
                    // Typing the 4th or 9th character puts a space before it: 1234 becomes 123 4,
                    // and later 123 45678 becomes 123 4567 8.
                    if (content.length() == 4 || content.length() == 9) {
                        binding.phoneEt.setText(
                                new StringBuffer(content).insert(content.length() - 1, " ")
                                        .toString());
                        // 移动光标
                        binding.phoneEt.setSelection(binding.phoneEt.getText().length());
                    }
                } else {
                    // Backspacing 123 4567 8 leaves 123 4567 with a trailing space. That space is
                    // dropped as well, so spaces never have to be deleted by hand.
                    if (content.endsWith(" ")) {
                        binding.phoneEt.setText(new StringBuffer(content)
                                .delete(length - 1, length).toString());
                        binding.phoneEt.setSelection(binding.phoneEt.getText().length());// 移动
                    }
                }
                // The length counts the inserted spaces, so 123 4567 (eight characters holding
                // seven digits) is the first value that enables the code button.
                if (length > 7) {
                    presenter.setCodeButtonEnabled(true);
                } else {
                    presenter.setCodeButtonEnabled(false);
                }
            }
        });
        binding.accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit turns on past 3 trimmed characters with the agreement ticked; whitespace
                // alone never counts. Otherwise submit is disabled and setColor(0) is passed to
                // the presenter.
                String password = binding.accountEt.getText().toString().trim();
                passwordLength = password.length();
                if (passwordLength > 3 && binding.agreeCheckBox.isChecked()) {
                    presenter.setSubmitEnabled(true);
                } else {
                    presenter.setSubmitEnabled(false);
                    presenter.setColor(0);
                }
            }
        });
        // The Done key logs in only while the login button is enabled, using the same
        // space-stripped phone as the click handler. Returning false leaves the key event to the
        // default handling.
        binding.accountEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.loginButton.isEnabled()) {
                String phone = binding.phoneEt.getText().toString().replace(" ", "");
                String password = binding.accountEt.getText().toString();
                presenter.login(phone, password);
            }
            return false;
        });

        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type) && type.equals("conflict")) {
            //说明是存在重复登陆
            FeedbackDialogs.showConfirmDialog(context);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Exchanges a WeChat authorization code for the login response, then signs in to EMClient with
     * the returned IM username and login key before continuing. If EMClient already holds a
     * session for that same user, the chat sign-in is skipped. A failure in either step goes to
     * ErrorObserver.
     */
    public void loginWithWechatCode(String code) {
        addDisposable((Disposable) ApiClient.getInstance().authByCode(code)
                .flatMap(response -> Flowable.create(emitter -> {
                    if (EMClient.getInstance().isLoggedInBefore() && EMClient.getInstance()
                            .getCurrentUser()
                            .equals(response.getData().getImUsername())) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    } else {
                        EMClient.getInstance().login(response.getData().getImUsername(),
                                response.getData().getLoginKey(), new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        // Conversations are loaded only after a fresh chat
                                        // sign-in, not when an existing session is reused.
                                        emitter.onNext(response);
                                        emitter.onComplete();
                                        EMClient.getInstance()
                                                .chatManager()
                                                .loadAllConversations();
                                    }

                                    @Override
                                    public void onError(int code, String error) {
                                        // 除302外的3xx错误仍继续登录
                                        if (code < 300 || code >= 400 || code == 302) {
                                            // For example, code 200 or 302 fails the whole login,
                                            // while 301 or 305 lets it go on as if sign-in had
                                            // succeeded. The error is posted to the main looper
                                            // before it reaches the observer.
                                            new Handler(Looper.getMainLooper()).post(() -> emitter.onError(
                                                    new ApiException(error)));
                                        } else {
                                            emitter.onNext(response);
                                            emitter.onComplete();
                                        }
                                    }

                                    @Override
                                    public void onProgress(int i, String s) {

                                    }
                                });
                    }

                }, BackpressureStrategy.MISSING))
                .subscribeWith(new ErrorObserver(LoginActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        // The item is the authByCode response passed through unchanged by the
                        // flatMap, hence the cast.
                        handleLoginResult((ApiResponse<UserInfo>) o);
                    }

                    public void handleLoginResult(ApiResponse<UserInfo> response) {
                        // The toast and the progress dismissal are posted to the UI thread, since
                        // onNext may run on the thread the chat callback used.
                        runOnUiThread(() -> {
                            AppUtils.showToastRes(R.string.key_138);
                            hideProgress();
                        });
                        // An empty phone in the user data opens BindPhoneActivity with first set
                        // to true; otherwise MainActivity opens directly.
                        if (TextUtils.isEmpty(response.getData().getPhone())) {
                            //没有绑定手机号
                            Intent intent = new Intent(context, BindPhoneActivity.class);
                            intent.putExtra("first", true);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(context, MainActivity.class));
                        }
                        // Token and user info are saved in APP before finish, whichever screen was
                        // started.
                        APP.getInstance().setToken(response.token);
                        APP.getInstance().setUserInfo(response.getData());

                        finish();
                    }
                }));
    }

    @Override
    public void onCodeSent() {
        presenter.setCodeButtonEnabled(false);
        // 60秒倒计时
        countdownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS).subscribe(p -> {
            // interval emits 0 at once, so the texts 60 down to 0 show over 60 seconds. The tick
            // at 61 gives -1, which re-enables the button, restores the key_56 text and disposes
            // the subscription.
            int value = (int) (60 - p);
            if (value >= 0) {
                presenter.setCodeButtonText(value + "");
            } else {
                presenter.setCodeButtonEnabled(true);
                presenter.setCodeButtonText(getString(R.string.key_56));
                countdownDisposable.dispose();
            }

        });
    }

    @Override
    public void onError(String error) {
        // Turns the error text red. The password watcher resets the color with setColor(0)
        // whenever submit falls below its threshold.
        presenter.setErrorVisible(true);
        presenter.setErrorText(error);
        presenter.setColor(ContextCompat.getColor(context, R.color.theme_red));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still ticking so it no longer updates the presenter, and drops
        // the receiver registered in onCreate.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) countdownDisposable.dispose();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(wechatAuthReceiver);
    }
}
