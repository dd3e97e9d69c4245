/*
 * Account settings screen covering avatar, nickname, phone, WeChat binding and logout. An avatar
 * change goes through the photo picker with cropping and comes back in onActivityResult, which
 * uploads the first chosen image and updates the current user's avatar URL. WeChat binding sends
 * an auth request and then waits for a local "wx_auth" broadcast carrying the code; the receiver
 * exchanges that code for user info and stores it in APP. Logout signs out of the chat client
 * first, and only on success clears the token and user and opens login. Each of these three flows
 * shows the progress dialog.
 */
package com.elviren.jewelry.business.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.Constant;
import com.elviren.jewelry.base.TakePhotoActivity;
import com.elviren.jewelry.business.main.LoginActivity;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.databinding.ActivityAccountBinding;
import com.elviren.jewelry.util.ToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class AccountActivity extends BaseActivity {

    ActivityAccountBinding binding;

    /**
     * Registered only in bindWechat and removed in onDestroy; any action other than wx_auth is
     * ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wx_auth")) {
                showProgress();
                // bind the WeChat account, then reload the user info
                addDisposable((Disposable) ApiClient.getInstance().bindWeixin(intent.getStringExtra("code"))
                        .flatMap(AccountFunction.getInstance())
                        .subscribeWith(new ErrorObserver(AccountActivity.this.context) {
                    @Override
                    public void onNext(Object o) {
                        // Receives what the AccountFunction flatMap emits, cast to UserInfo, and
                        // stores it app-wide.
                        saveUserInfo((UserInfo) o);
                    }

                    public void saveUserInfo(UserInfo info) {
                        APP.getInstance().setUserInfo(info);
                    }
                }));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        setSupportActionBar(binding.toolbar);
        binding.setItem(APP.getInstance().getUserInfo());
        // Made non-cancelable so back cannot dismiss the dialog while an upload, bind or logout is
        // running.
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 255 is the same request code that clickHeader passes as 0xff.
        if (requestCode == 255 && resultCode == RESULT_OK) {
            final List<String> paths = data.getStringArrayListExtra("images");
            // Only the first returned path is used, and an empty list does nothing.
            if (!paths.isEmpty()) {
                final File file = new File(paths.get(0));
                if (file.exists()) {
                    showProgress();
                    addDisposable(ApiClient.getInstance().uploadHeadImage(file).subscribeWith(new ErrorObserver(this.context) {
                        @Override
                        public void onNext(Object o) {
                            updateHeadImage((ApiResponse) o);
                        }

                        public void updateHeadImage(ApiResponse<Object> response) {
                            // headImageUrl is read from the upload response and set on the current
                            // user object.
                            getCurrentUser().setAvatarUrl(response.headImageUrl);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // remove the temporary image once it lies in the cache directory
                            if (file.exists() && file.getAbsolutePath().startsWith(getCacheDir().getAbsolutePath())) {
                                file.delete();
                            }
                        }

                    }));
                }
            }
        }
    }

    public void clickHeader(View view) {
        Intent intent = new Intent(this, TakePhotoActivity.class);
        intent.putExtra("crop", true);
        startActivityForResult(intent, 0xff);
    }

    public void clickNick(View view) {
        startActivity(new Intent(this, SetNickNameActivity.class));
    }

    public void myPhone(View view) {
        // TextUtils.isEmpty treats null and the empty string alike, so a user with no phone goes
        // to binding and anyone else goes to the phone screen.
        if (TextUtils.isEmpty(getCurrentUser().getPhone()))
            startActivity(new Intent(context, BindPhoneActivity.class));
        else
            startActivity(new Intent(context, MyPhoneActivity.class));
    }

    public void clickLogOut(View view) {
        AlertDialog.Builder builder = createAlertBuilder("确定退出登录？", "退出登录", getText(R.string.key_cancel));
        builder.setPositiveButton(getText(R.string.key_confirm), LogoutClickListener.create(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton only returns the buttons once the dialog has been shown, so the colours are
        // set after show().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.dialog_gray));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.theme_red));
    }

    /**
     * Static, so it works on the activity passed in rather than on this.
     */
    static void onLogoutClick(AccountActivity activity, DialogInterface dialogInterface, int which) {
            activity.showProgress();
            // The token and user are cleared only after the chat logout succeeds; on error the
            // session stays and the client's message is toasted.
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // An empty token and a null user are the state left behind after logout.
                    APP.getInstance().setToken("");
                    APP.getInstance().setUserInfo(null);
                    activity.startActivity(new Intent(activity.context, LoginActivity.class));
                    ((APP) activity.getApplicationContext()).finishAllActivities();
                    activity.hideProgress();
                }

                @Override
                public void onError(int code, String message) {
                    activity.hideProgress();
                    ToastUtil.show(message);
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
    }

    /** After the WeChat binding the user is fetched again, now with its union id. */
    static Flowable<UserInfo> fetchCurrentUser(ApiResponse response) {
        return ApiClient.getInstance().getCurrentUser();
    }

    public void bindWechat(View view) {
        registerWechat();

        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for a code that can read the user's profile, and state
        // carries the app signature, which WeChat returns with the result.
        req.scope = "snsapi_userinfo";
        req.state = APP.getInstance().getSignature();

        String WECHAT_APP_ID = Constant.getWechatId();
        // The third argument turns on WeChat's signature check for this app id.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        wxapi.sendReq(req);

        // Unregistered first, so a second tap does not register the receiver twice.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        // Registered after sendReq because the auth result arrives later as a local broadcast,
        // which this receiver handles.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("wx_auth"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered, as when WeChat binding was never
        // started, is harmless with LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
