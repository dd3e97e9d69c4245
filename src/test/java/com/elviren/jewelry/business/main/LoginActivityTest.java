/*
 * Covers phone login with an SMS code, the WeChat-bind step after login, refusal messages and the
 * rules that enable the login form. setUp starts the stub server and routes RxJava's computation
 * scheduler to a TestScheduler before the activity is built, so the resend countdown moves only
 * when the test triggers or advances that clock. tearDown resets the hooks so later tests get real
 * schedulers again. requestCaptcha is the shared step: it confirms the number in a dialog and
 * waits for the countdown to show 60. Tests then read the issued code from the server through
 * captchaFor and type it in.
 */
package com.elviren.jewelry.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.common.WebActivity;
import com.elviren.jewelry.stubserver.ApiServer;
import com.elviren.jewelry.util.PrefsUtil;
import com.hyphenate.chat.EMClient;
import com.ralvetix.shop.business.main.ui.BindWechatActivity;
import com.ralvetix.shop.business.main.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ApiServer server;
    private LoginActivity login;
    private final TestScheduler clock = new TestScheduler(); // the countdown's seconds

    @Before
    public void setUp() {
        server = Device.start();
        // Set before the activity is built, so every timer the screen puts on the computation
        // scheduler uses the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void logsInWithPhoneAndCaptchaThenBindsWechat() {
        // The field regroups the 11 digits as 3-4-4 while they are typed, as the next assertion
        // shows.
        type(login.binding.phoneEt, "13931100201");
        assertEquals("139 3110 0201", login.binding.phoneEt.getText().toString());
        requestCaptcha("13931100201");
        // 61 s is past the 60 s countdown, so the button returns to its resend label and is
        // enabled again.
        clock.advanceTimeBy(61, TimeUnit.SECONDS); // the countdown ends: the code may be asked for again
        Device.waitUntil("resend", () -> login.binding.registerButton.getText().toString().equals("Resend code"));
        assertTrue(login.binding.registerButton.isEnabled());

        // captchaFor reads the code the stub server issued for this number, so the login uses a
        // valid code.
        type(login.binding.accountEt, server.captchaFor("13931100201"));
        login.binding.loginButton.performClick();
        Device.next(login, BindWechatActivity.class); // a new user has no WeChat union id yet
        assertTrue(login.isFinishing());
        Device.waitUntil("the toast", () -> "Logged in".equals(ShadowToast.getTextOfLatestToast()));
        // Login must also sign in the chat client as the user's IM name and save the token in
        // preferences under "token".
        String imUser = APP.getInstance().getUserInfo().getImUsername();
        assertEquals(imUser, EMClient.getInstance().getCurrentUser());
        assertEquals(APP.getInstance().getToken(), PrefsUtil.getValue(login, "token", ""));
    }

    @Test
    public void userWithWechatGoesToMain() {
        Device.login("13931100202");
        // Binding a WeChat code before this login gives the account a union id, so the login skips
        // the bind screen and opens main.
        Device.await(ApiClient.getInstance().bindWeixin("wechat1100202.code"));
        type(login.binding.phoneEt, "13931100202");
        requestCaptcha("13931100202");
        type(login.binding.accountEt, server.captchaFor("13931100202"));
        login.binding.loginButton.performClick();
        Device.next(login, MainActivity.class);
    }

    @Test
    public void refusedLoginShowsTheServersMessageInRed() {
        type(login.binding.phoneEt, "13931100203");
        type(login.binding.accountEt, "1234"); // no code was sent to this phone
        login.binding.loginButton.performClick();
        // A wrong code keeps the screen open and turns the code field theme_red.
        Device.waitUntil("the error", () -> Device.text(login, "The verification code is wrong") != null);
        int red = login.getColor(R.color.theme_red);
        assertEquals(red, login.binding.accountEt.getCurrentTextColor());
        assertFalse(login.isFinishing());
    }

    @Test
    public void captchaButtonNeedsAFullPhoneAndAgreementLinkOpensThePage() {
        // Data binding applies changes later, so enabled states are read only after pending
        // bindings are flushed.
        Device.waitUntil("bindings", () -> !login.binding.hasPendingBindings());
        assertFalse(login.binding.registerButton.isEnabled());
        // Six digits are not a full number, so the code button stays disabled.
        type(login.binding.phoneEt, "139000");
        Device.waitUntil("bindings", () -> !login.binding.hasPendingBindings());
        assertFalse(login.binding.registerButton.isEnabled());
        type(login.binding.accountEt, "1234"); // login needs a 4-digit code and the agreement
        Device.waitUntil("login enabled", () -> login.binding.loginButton.isEnabled());
        // Unchecking the agreement disables login again, even with a four-digit code typed.
        login.binding.agreeCheckBox.setChecked(false);
        Device.waitUntil("login disabled", () -> !login.binding.loginButton.isEnabled());

        // The agreement text opens WebActivity with the agreement URL in "url".
        Device.text(login, "I agree to the user agreement").performClick();
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.shop.example/agreement", web.getStringExtra("url"));
    }

    /** Sends the code through the confirm dialog and waits for the countdown to start. */
    private void requestCaptcha(String phone) {
        // The button turns on only for a full number; waiting covers the delay in binding updates.
        Device.waitUntil("the code button", () -> login.binding.registerButton.isEnabled());
        login.binding.registerButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog's message must end with the number the code is sent to.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().endsWith(phone));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Each poll runs triggerActions, which runs work already due at the clock's current time
        // without advancing it; the first countdown value shown is "60".
        Device.waitUntil("the countdown", () -> {
            clock.triggerActions();
            return login.binding.registerButton.getText().toString().equals("60");
        });
        // The button stays disabled while the countdown runs.
        assertFalse(login.binding.registerButton.isEnabled());
    }

    /**
     * Appends one character at a time, as a keyboard would, so watchers that format the text see
     * every step; setText would deliver the whole string at once.
     */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }
}
