/*
 * Checks the WeChat sign-in paths started from three screens: login, the bind-WeChat screen and
 * the account screen. answerWechat stands in for WeChat's reply: it takes the intent the asking
 * activity started, checks that it targets WXEntryActivity, and creates that activity with it so
 * the code reaches the app. wechatBound reads the union id from the shared APP user info, which
 * every path is expected to fill in. The tests then follow the next started activity and check the
 * stored token and user info.
 */
package com.elviren.jewelry.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.user.AccountActivity;
import com.elviren.jewelry.business.user.BindPhoneActivity;
import com.elviren.jewelry.stubserver.ApiServer;
import com.elviren.jewelry.wxapi.WXEntryActivity;
import com.ralvetix.shop.business.main.ui.BindWechatActivity;
import com.ralvetix.shop.business.main.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = Device.start();
    }

    /** WeChat answers the sign-in request by opening the app's WXEntryActivity with a code. */
    private static void answerWechat(Activity asking) {
        // getNextStartedActivity removes the intent it returns, so each call answers exactly one
        // request.
        Intent answer = shadowOf(asking).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Only create() is driven, so nothing the entry screen does later in its lifecycle runs
        // here.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
    }

    private static boolean wechatBound() {
        return !TextUtils.isEmpty(APP.getInstance().getUserInfo().getUnionId());
    }

    @Test
    public void wechatSignInAsksANewUserForAPhoneAndTakesItBackToTheSameAccount() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wechat_auth).performClick();
        answerWechat(login);
        BindPhoneActivity bindPhone = Device.next(login, BindPhoneActivity.class);
        // A first-time WeChat user lands on BindPhoneActivity with "first" true, already holding a
        // token and a union id.
        assertTrue(bindPhone.getIntent().getBooleanExtra("first", false));
        assertTrue(login.isFinishing());
        assertFalse(APP.getInstance().getToken().isEmpty());
        assertTrue(wechatBound());
        String user = APP.getInstance().getUserInfo().getUserId();
        // The phone is bound through the API rather than the screen: ask for a code, then bind
        // with the code the server issued.
        Device.await(ApiClient.getInstance().getCaptcha("13900000300"));
        Device.await(ApiClient.getInstance().bindPhone("13900000300", server.captchaFor("13900000300")));
        // logged out, the same WeChat account signs in again
        APP.getInstance().setToken("");
        APP.getInstance().setUserInfo(null);
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.wechat_auth).performClick();
        answerWechat(again);
        Device.next(again, MainActivity.class);
        assertEquals(user, APP.getInstance().getUserInfo().getUserId());
        assertEquals("13900000300", APP.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void phoneUserBindsWechatThenGoesToMain() {
        Device.login("13900000301");
        Activity bind = Robolectric.buildActivity(BindWechatActivity.class).setup().get();
        ((android.view.ViewGroup) bind.findViewById(R.id.toolbar).getParent()).getChildAt(1).performClick();
        // Binding happens in the background; the screen finishes once the bound user is back, and
        // it has then started MainActivity.
        answerWechat(bind);
        Device.waitUntil("the bound user", () -> bind.isFinishing());
        assertTrue(wechatBound());
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountBindsWechat() {
        Device.login("13900000302");
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ((View) account.findViewById(R.id.textView13).getParent()).performClick();
        ((View) account.findViewById(R.id.textView13).getParent()).performClick(); // tapped again before WeChat answers
        // Both taps started a request, but only the first started intent is answered here.
        answerWechat(account);
        Device.waitUntil("the bound user", WechatLoginTest::wechatBound);
        // 300 ms of wall time pass while waitUntil keeps polling, so a late second answer could
        // still show its toast before the check below.
        long end = System.currentTimeMillis() + 300;
        Device.waitUntil("any other answer", () -> System.currentTimeMillis() > end);
        assertFalse(ShadowToast.showedToast("The WeChat code has already been used")); // one code, bound once
    }
}
