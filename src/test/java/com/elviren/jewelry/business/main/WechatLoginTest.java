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
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.user.AccountActivity;
import com.elviren.jewelry.business.user.BindPhoneActivity;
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

    @Before
    public void setUp() {
        Device.start();
    }

    /** WeChat answers the sign-in request by opening the app's WXEntryActivity with a code. */
    private static Intent answerWechat(Activity asking) {
        Intent answer = shadowOf(asking).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        return answer;
    }

    private static boolean wechatBound() {
        return !TextUtils.isEmpty(APP.getInstance().getUserInfo().getUnionId());
    }

    @Test
    public void wechatSignInFromLoginAsksForAPhoneFirst() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wechat_auth).performClick();
        answerWechat(login);
        BindPhoneActivity bindPhone = Device.next(login, BindPhoneActivity.class);
        assertTrue(bindPhone.getIntent().getBooleanExtra("first", false));
        assertTrue(login.isFinishing());
        assertFalse(APP.getInstance().getToken().isEmpty());
        assertTrue(wechatBound());
    }

    @Test
    public void phoneUserBindsWechatThenGoesToMain() {
        Device.login("13900000301");
        Activity bind = Robolectric.buildActivity(BindWechatActivity.class).setup().get();
        ((android.view.ViewGroup) bind.findViewById(R.id.toolbar).getParent()).getChildAt(1).performClick();
        answerWechat(bind);
        Device.waitUntil("the bound user", () -> bind.isFinishing());
        assertTrue(wechatBound());
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountBindsWechatAndACodeServesOnce() {
        Device.login("13900000302");
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ((View) account.findViewById(R.id.textView13).getParent()).performClick();
        Intent answer = answerWechat(account);
        Device.waitUntil("the bound user", WechatLoginTest::wechatBound);
        // the same answer again: the server refuses the used code and its message shows
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        Device.waitUntil("the refusal", () -> "The WeChat code has already been used".equals(ShadowToast.getTextOfLatestToast()));
    }
}
