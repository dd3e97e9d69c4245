package com.elviren.jewelry.business.user;

import static com.elviren.jewelry.business.user.UserScreens.click;
import static com.elviren.jewelry.business.user.UserScreens.shows;
import static com.elviren.jewelry.business.user.UserScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.common.WebActivity;
import com.elviren.jewelry.stubserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 15: settings: default home, chat notification switches, rating and the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private ApiServer server;
    private SettingActivity setting;

    @Before
    public void setUp() {
        server = Device.start();
        Device.login("13900001501");
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void choosesTheDefaultHomeAndSwitchesChatNotificationsOff() {
        SetDefaultHomeActivity home = openDefaultHome();
        assertTrue(((RadioButton) text(home, "Recommended")).isChecked()); // the first home tab now
        click(text(home, "Diamond"));
        click(text(home, home.getString(R.string.key_58)));
        Device.waitUntil("the saved choice", home::isFinishing);
        assertEquals("Diamond", APP.getInstance().getUserInfo().getMenus().get(0).name);
        assertEquals("Diamond", Device.await(ApiClient.getInstance().getCurrentUser()).getMenus().get(0).name);
        assertTrue(((RadioButton) text(openDefaultHome(), "Diamond")).isChecked());

        click(text(setting, "Chat notifications"));
        SetChatActivity chat = Device.next(setting, SetChatActivity.class);
        assertEquals(Arrays.asList(true, true, true), Arrays.asList(chat.binding.switch1.isChecked(), chat.binding.switch2.isChecked(), chat.binding.switch3.isChecked()));
        click(text(chat, "Sound"));
        click(text(setting, "Chat notifications"));
        SetChatActivity again = Device.next(setting, SetChatActivity.class);
        assertEquals(Arrays.asList(false, true, true), Arrays.asList(again.binding.switch1.isChecked(), again.binding.switch2.isChecked(), again.binding.switch3.isChecked()));
    }

    @Test
    public void ratesInTheMarketAndAboutLinksDialBrowseAndMail() {
        click((View) text(setting, "Rate the app").getParent());
        Intent rate = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.elviren.jewelry", rate.getDataString());

        click(text(setting, "About"));
        AboutActivity about = Device.next(setting, AboutActivity.class);
        Device.waitUntil("the about lines", () -> shows(about, "Elviren Jewelry: tell sellers what you want and pick the best quote."));
        click(text(about, "Phone: 400-820-8820"));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Arrays.asList(Intent.ACTION_DIAL, "tel:400-820-8820"), Arrays.asList(dial.getAction(), dial.getDataString()));
        click(text(about, "Web site"));
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.getPort() + "/", web.getStringExtra("url"));
        click(text(about, "Mail: service@elviren.example"));
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Arrays.asList(Intent.ACTION_SENDTO, "mailto:service@elviren.example"), Arrays.asList(mail.getAction(), mail.getDataString()));
    }

    private SetDefaultHomeActivity openDefaultHome() {
        click(text(setting, "Default home"));
        return Device.next(setting, SetDefaultHomeActivity.class);
    }
}
