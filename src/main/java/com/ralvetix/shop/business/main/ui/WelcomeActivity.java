/*
 * Runs the splash screen. For a logged-in user it shows a still-valid cached ad and starts four
 * requests that refresh the ad cache and store user, config and goods types in APP. A main-thread
 * timer updates the countdown text and on its last tick opens LoginActivity or MainActivity by
 * login state, then finishes. close takes the same route early, and onDestroy stops the timer.
 */
package com.ralvetix.shop.business.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.main.LoginActivity;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.elviren.jewelry.business.main.module.AdItem;
import com.elviren.jewelry.business.user.model.AboutInfo;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.databinding.ActivityWelcomeBinding;
import com.elviren.jewelry.util.EventLogger;
import com.elviren.jewelry.util.GsonHolder;
import com.elviren.jewelry.util.ImageLoader;
import com.elviren.jewelry.util.PrefsUtil;
import com.hyphenate.chat.EMClient;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity{

    /**
     * Holds the bound layout; its item stays a blank AdItem until loadUserData finds a cached ad
     * worth showing.
     */
    ActivityWelcomeBinding binding;
    /**
     * Kept apart from addDisposable so onDestroy can stop the countdown itself.
     */
    private Disposable timerSubscription;

    @Override
    public void close(View view) {
        // Picks the same destination as the timer's final tick, so close skips the rest of the
        // countdown.
        if (!isLoggedIn())
            startActivity(new Intent(context, LoginActivity.class));
        else
            startActivity(new Intent(context, MainActivity.class));
        super.close(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventLogger.logEvent("jewelryTime", "WelcomeActivity onCreate:" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);

        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        // A blank AdItem is bound first so the layout has an item even when nobody is logged in
        // and loadUserData changes nothing.
        binding.setItem(new AdItem());

        loadUserData();
        // counts down 3..0 once per second, then leaves the splash screen
        timerSubscription = Flowable
                .intervalRange(0, 4, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    // intervalRange emits 0 to 3 starting at once, so the text reads 3, 2, 1, 0 at
                    // seconds 0, 1, 2 and 3.
                    binding.timeText.setText(String.format(getString(R.string.key_141), 3 - count));
                    if(count == 3){
                        if (!isLoggedIn()) {
                            startActivity(new Intent(context, LoginActivity.class));
                        } else
                            startActivity(new Intent(context, MainActivity.class));
                        finish();
                    }
                });
    }

    /**
     * Does nothing unless logged in; otherwise it picks the ad to show and starts requests whose
     * results go to APP or preferences.
     */
    private void loadUserData() {
        if (isLoggedIn()) {
            EventLogger.logEvent(className, "已经登录！");
            EventLogger.logEvent(className, "user:" + getCurrentUser().toString());
            // JSON saved under "screen" by subscribeScreenConfig on an earlier launch; empty on
            // the first launch.
            String screenJson = (String) PrefsUtil.getValue(context, "screen", "");
            if (!TextUtils.isEmpty(screenJson)) {
                AdItem adItem = GsonHolder.getInstance()
                        .getGson()
                        .fromJson(screenJson, AdItem.class);
                adItem.setActivity(this);
                // endTime is compared in seconds; an ad shows only while unexpired and with its
                // picture already cached, so the splash never waits on a download.
                if (System.currentTimeMillis() / 1000 < adItem.endTime && !TextUtils.isEmpty(adItem.pic)
                        && ImageLoader.isImageCached(adItem.pic)) {
                    binding.setItem(adItem);
                } else {
                    binding.setItem(new AdItem());
                    // An expired or uncached ad still has its picture fetched, so a later launch
                    // can show it if it is still valid then.
                    if (!TextUtils.isEmpty(adItem.pic)) {
                        ImageLoader.prefetchImage(adItem.pic);
                    }
                }
            } else {
                binding.setItem(new AdItem());
            }
            // Refreshes the cached ad for the next launch; this launch has already chosen what to
            // show.
            subscribeScreenConfig();

            addDisposable(ApiClient.getInstance().getCurrentUser().subscribeWith(new ErrorObserver(context) {
                @Override
                public void onNext(Object o) {
                    saveUser((UserInfo) o);
                }

                // Overrides ErrorObserver's handling, so a failed request is ignored and APP keeps
                // whatever user it held.
                @Override
                public void onError(Throwable e) {
                }

                public void saveUser(UserInfo userInfo) {
                    APP.getInstance().setUserInfo(userInfo);
                }
            }));
            addDisposable(ApiClient.getInstance().getConfig().subscribeWith(new ErrorObserver(context) {
                @Override
                public void onNext(Object o) {
                    saveConfig((ApiResponse<AboutInfo>) o);
                }

                @Override
                public void onError(Throwable e) {
                }

                public void saveConfig(ApiResponse<AboutInfo> response) {
                    APP.getInstance().setConfig(response.getData());
                }
            }));
            addDisposable(ApiClient.getInstance().getTypes().subscribeWith(new ErrorObserver(context) {
                @Override
                public void onNext(Object o) {
                    saveItems((List<GoodsItem>) o);
                }

                @Override
                public void onError(Throwable e) {
                }

                public void saveItems(List<GoodsItem> items) {
                    APP.getInstance().setItems(items);
                }
            }));

            if (EMClient.getInstance().isLoggedInBefore()) {//保证已经登录过环信
                EMClient.getInstance().chatManager().loadAllConversations();
            }
        }
    }

    private void subscribeScreenConfig() {
        addDisposable(
                ApiClient.getInstance().getScreen()
                        .subscribeWith(new ErrorObserver(context) {

                            @Override
                            public void onNext(Object o) {
                                saveScreen((AdItem) o);
                            }

                            public void saveScreen(AdItem adItem) {
                                // Stores the fresh ad as JSON under the key that loadUserData
                                // reads on the next launch.
                                PrefsUtil.putValue(WelcomeActivity.this.context, "screen",
                                        GsonHolder.getInstance().getGson().toJson(adItem));
                            }
                        })
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventLogger.logEvent("jewelryTime", "WelcomeActivity onResume:" + System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops pending ticks, so a destroyed activity cannot start the next screen or
        // touch its binding.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }
}
