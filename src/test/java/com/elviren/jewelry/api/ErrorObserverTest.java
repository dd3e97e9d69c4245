/*
 * Checks that an API call made with a token the server has already replaced ends the session. The
 * test logs in twice as the same phone and puts the older token back. It then opens
 * MsgListActivity so that a call goes out, accepts the dialog, and expects LoginActivity with the
 * token and user info cleared.
 */
package com.elviren.jewelry.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.main.LoginActivity;
import com.elviren.jewelry.business.message.MsgListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Every API call's errors: a login on another device (errcode 40008) logs this one out. */
@RunWith(RobolectricTestRunner.class)
public class ErrorObserverTest {

    @Before
    public void setUp() {
        Device.start();
    }

    @Test
    public void anotherDevicesLoginAsksToLogInAgainAndClearsTheSession() {
        Device.login("13900001901");
        String token = APP.getInstance().getToken();
        Device.login("13900001901");   // the other device: the server ends the first token
        // Restoring the first token makes this device send the ended token, as the first device
        // would.
        APP.getInstance().setToken(token);

        Activity list = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        Device.waitUntil("the forced-logout dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Device.next fails the test unless accepting the dialog started LoginActivity.
        Device.next(list, LoginActivity.class);
        assertTrue(TextUtils.isEmpty(APP.getInstance().getToken()));
        assertEquals(null, APP.getInstance().getUserInfo());
    }
}
