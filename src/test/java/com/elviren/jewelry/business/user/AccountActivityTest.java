package com.elviren.jewelry.business.user;

import static com.elviren.jewelry.business.user.UserScreens.click;
import static com.elviren.jewelry.business.user.UserScreens.shows;
import static com.elviren.jewelry.business.user.UserScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.main.LoginActivity;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.stubserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 14: the account screen: avatar, nickname, phone and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = Device.start();
    }

    @Test
    public void changesAvatarAndNicknameShowsThePhoneAndLogsOut() throws Exception {
        Device.login("13900001401");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Device.waitUntil("the account", () -> shows(account, "User 1401") && shows(account, "13900001401"));
        click(account.binding.avatar);
        UserScreens.pickPhotos(account, 1);
        Device.waitUntil("the new avatar", () -> APP.getInstance().getUserInfo().getAvatarUrl().contains("/files/"));
        String avatar = Device.await(ApiClient.getInstance().getCurrentUser()).getAvatarUrl();
        assertEquals(avatar, APP.getInstance().getUserInfo().getAvatarUrl());

        click((View) text(account, "Nickname").getParent());
        SetNickNameActivity nick = Device.next(account, SetNickNameActivity.class);
        assertEquals("User 1401", nick.binding.nickName.getText().toString());
        nick.binding.nickName.setText("Alice");
        shadowOf(nick).clickMenuItem(R.id.menu_0);
        Device.waitUntil("the new nickname", () -> nick.isFinishing() && shows(account, "Alice"));
        assertEquals("Alice", Device.await(ApiClient.getInstance().getCurrentUser()).getNickname());

        click((View) text(account, "Phone").getParent());
        MyPhoneActivity phone = Device.next(account, MyPhoneActivity.class);
        assertTrue(shows(phone, "13900001401"));

        click(text(account, "Log out"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.next(account, LoginActivity.class);
        assertEquals("", APP.getInstance().getToken());
        assertEquals(null, APP.getInstance().getUserInfo());
    }

    @Test
    public void wechatUserBindsAPhoneWithItsCaptcha() {
        ApiResponse<UserInfo> wechat = Device.await(ApiClient.getInstance().authByCode("wx-code-1402"));
        APP.getInstance().setToken(wechat.token);
        APP.getInstance().setUserInfo(wechat.getData());
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertTrue(shows(account, account.getString(R.string.key_49)));
        click((View) text(account, "Phone").getParent());
        BindPhoneActivity bind = Device.next(account, BindPhoneActivity.class);
        bind.binding.phoneEdit.setText("13900001402");
        Device.waitUntil("the code button", () -> bind.binding.sendCodeButton.isEnabled());
        click(bind.binding.sendCodeButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.waitUntil("the countdown", () -> bind.binding.sendCodeButton.getText().toString().matches("\\d+"));
        assertFalse(bind.binding.sendCodeButton.isEnabled());
        String code = server.captchaFor("13900001402");
        bind.binding.phoneInput.setText(code.equals("0000") ? "9999" : "0000");
        click(bind.binding.submitButton);
        Device.waitUntil("the refusal", () -> shows(bind, "The verification code is wrong"));
        assertEquals(bind.getColor(R.color.theme_red), bind.binding.phoneInput.getCurrentTextColor());
        bind.binding.phoneInput.setText(code);
        click(bind.binding.submitButton);
        Device.waitUntil("the bound phone", () -> bind.isFinishing() && shows(account, "13900001402"));
        assertTrue(shows(account, account.getString(R.string.key_48)));
        assertEquals(null, shadowOf(bind).getNextStartedActivity()); // from the account screen no Main follows
    }

    @Test
    public void emptyNicknameIsNotSentAndAnUnchangedOneJustCloses() {
        Device.login("13900001403");
        SetNickNameActivity nick = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        click(nick.findViewById(R.id.imageView6));
        assertEquals("", nick.binding.nickName.getText().toString());
        shadowOf(nick).clickMenuItem(R.id.menu_0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(nick.isFinishing());
        nick.binding.nickName.setText("User 1403");
        shadowOf(nick).clickMenuItem(R.id.menu_0);
        assertTrue(nick.isFinishing()); // at once, without asking the server
    }
}
