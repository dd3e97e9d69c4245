/*
 * Walks the user section: profile counters and links, the finds and quotes history lists, and the
 * account screen (avatar, nickname, phone, logout). It also covers phone binding for a WeChat-only
 * user, nickname rules, settings (default home, chat notifications, rating, about links) and
 * feedback. setUp starts the stub server and grants storage and camera permissions so photo
 * picking meets no permission prompt. tearDown resets RxJava hooks because one test routes the
 * computation scheduler to the clock field. The helpers at the end open history screens by type,
 * reach settings subscreens, and turn a tap into the started intent's action, data, class and
 * "url" for one-line comparison.
 */
package com.elviren.jewelry.business.user;

import static com.elviren.jewelry.Device.click;
import static com.elviren.jewelry.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.common.WebActivity;
import com.elviren.jewelry.business.main.LoginActivity;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.stubserver.ApiServer;
import com.ralvetix.business.find.ui.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Profile and history lists, account, settings, feedback. */
@RunWith(RobolectricTestRunner.class)
public class UserAreaTest {
    private ApiServer server;
    private final TestScheduler clock = new TestScheduler(); // the countdown's seconds: no ticker outlives its test

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Before
    public void setUp() {
        server = Device.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void profileCountsMyFindsAndQuotesAndListsThem() {
        // The screens are expected to show the second publisher's data: its find is mine, and its
        // quote is on theirs.
        String theirs = Device.publish("13900001301", "A plain ring");
        String mine = Device.publish("13900001302", "A plain ring");
        Device.quote(theirs, "350", "Hand made");
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // The counters are the two texts just before the "Finds" label, and both must read 1.
        // Requiring i >= 2 keeps subList from a negative start, and also covers i = -1 while the
        // label is not yet shown.
        Device.waitUntil("the counters", () -> {
            List<String> texts = Device.texts(user.getWindow().getDecorView());
            int i = texts.indexOf("Finds");
            return i >= 2 && texts.subList(i - 2, i).equals(Arrays.asList("1", "1"));
        });
        // Name and phone share one text view, split by a newline; its parent row opens the account
        // screen.
        click((View) text(user, "User 1302\n13900001302").getParent());
        Device.next(user, AccountActivity.class);
        click(text(user, "Settings"));
        Device.next(user, SettingActivity.class);
        click(text(user, "My finds"));
        MyPriceGoodsActivity finds = Device.next(user, MyPriceGoodsActivity.class);
        Device.waitUntil("my find", () -> text(finds, "Gold ring") != null);
        // The first row's listening view opens the find, and the started intent carries the goods
        // id in "id".
        click(listening(finds.binding.recyclerView.getChildAt(0)));
        assertEquals(mine, shadowOf(finds).getNextStartedActivity().getStringExtra("id"));
        click(text(user, "My quotes"));
        MyPriceGoodsActivity quotes = Device.next(user, MyPriceGoodsActivity.class);
        Device.waitUntil("my quote", () -> text(quotes, "Hand made") != null && text(quotes, "350 yuan/pcs") != null);
        click(listening(quotes.binding.recyclerView.getChildAt(0)));
        Intent detail = shadowOf(quotes).getNextStartedActivity();
        // A quote row opens the detail of the goods quoted on, not one of the user's own.
        assertEquals(Arrays.asList(GoodsDetailActivity.class.getName(), theirs), Arrays.asList(detail.getComponent().getClassName(), detail.getStringExtra("id")));
    }

    @Test
    public void emptyHistorySaysSoAndFindsComeTwentyAPage() {
        Device.login("13900001303");
        // history(0) lists quotes and history(1) lists finds, chosen by the "type" extra set in
        // history.
        MyPriceGoodsActivity quotes = history(0);
        Device.waitUntil("the empty hint", () -> text(quotes, quotes.getString(R.string.user_empty)) != null);
        // 21 finds is one more than a page of 20. The first load shows 20 rows plus the footer,
        // and scrolling to the end loads the 21st row.
        for (int i = 0; i < 21; i++) Device.publish("13900001303", "A plain ring");
        MyPriceGoodsActivity finds = history(1);
        Device.waitUntil("the first page", () -> finds.binding.recyclerView.getChildCount() == 21); // 20 rows and the footer
        assertEquals(null, text(finds, finds.getString(R.string.user_empty)));
        // Scrolling far past the end reaches the footer and loads the next page; the child count
        // grows from 21 to 22.
        finds.binding.recyclerView.scrollTo(0, 100_000);
        Device.waitUntil("the second page", () -> finds.binding.recyclerView.getChildCount() == 22);
    }

    @Test
    public void changesAvatarAndNicknameShowsThePhoneAndLogsOut() {
        Device.login("13900001401");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Device.waitUntil("the account", () -> text(account, "User 1401") != null && text(account, "13900001401") != null);
        // The avatar tap opens the picker, and Device.pickPhotos answers with one photo. The new
        // avatar URL must point under "/files/" and match what the server returns.
        click(account.binding.avatar);
        Device.pickPhotos(account, 1);
        Device.waitUntil("the new avatar", () -> APP.getInstance().getUserInfo().getAvatarUrl().contains("/files/"));
        assertEquals(Device.await(ApiClient.getInstance().getCurrentUser()).getAvatarUrl(), APP.getInstance().getUserInfo().getAvatarUrl());
        click((View) text(account, "Nickname").getParent());
        SetNickNameActivity nick = Device.next(account, SetNickNameActivity.class);
        assertEquals("User 1401", nick.binding.nickName.getText().toString());
        // The nickname screen opens with the current name; menu_0 saves it, closes the screen, and
        // the account screen and server both show "Alice".
        nick.binding.nickName.setText("Alice");
        shadowOf(nick).clickMenuItem(R.id.menu_0);
        Device.waitUntil("the new nickname", () -> nick.isFinishing() && text(account, "Alice") != null);
        assertEquals("Alice", Device.await(ApiClient.getInstance().getCurrentUser()).getNickname());
        click((View) text(account, "Phone").getParent());
        assertTrue(text(Device.next(account, MyPhoneActivity.class), "13900001401") != null);
        // Logging out asks for confirmation. Confirming opens login, finishes the account screen,
        // and leaves the token "" and the user info null.
        click(text(account, "Log out"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.next(account, LoginActivity.class);
        assertTrue(account.isFinishing());
        assertEquals(Arrays.asList("", null), Arrays.asList(APP.getInstance().getToken(), APP.getInstance().getUserInfo()));
    }

    @Test
    public void wechatUserBindsAPhoneWithItsCaptcha() {
        // authByCode with a WeChat code gives a user with no phone; its token and data are
        // installed by hand, as a login would. The account screen shows key_49 in this state and
        // key_48 once a phone is bound.
        ApiResponse<UserInfo> wechat = Device.await(ApiClient.getInstance().authByCode("wechat1402.code"));
        APP.getInstance().setToken(wechat.token);
        APP.getInstance().setUserInfo(wechat.getData());
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertTrue(text(account, account.getString(R.string.key_49)) != null);
        click((View) text(account, "Phone").getParent());
        BindPhoneActivity bind = Device.next(account, BindPhoneActivity.class);
        bind.binding.phoneEdit.setText("13900001402");
        Device.waitUntil("the code button", () -> bind.binding.sendCodeButton.isEnabled());
        // The hook is set just before the code is sent, so the countdown that starts from the send
        // runs on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        click(bind.binding.sendCodeButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // triggerActions runs due work; any all-digit label means the countdown is running.
        Device.waitUntil("the countdown", () -> {
            clock.triggerActions();
            return bind.binding.sendCodeButton.getText().toString().matches("\\d+");
        });
        assertFalse(bind.binding.sendCodeButton.isEnabled());
        String code = server.captchaFor("13900001402");
        // The wrong code is whichever of "0000" and "9999" differs from the real one, so the
        // refusal is certain.
        bind.binding.phoneInput.setText(code.equals("0000") ? "9999" : "0000");
        click(bind.binding.submitButton);
        Device.waitUntil("the refusal", () -> text(bind, "The verification code is wrong") != null);
        assertEquals(bind.getColor(R.color.theme_red), bind.binding.phoneInput.getCurrentTextColor());
        bind.binding.phoneInput.setText(code);
        click(bind.binding.submitButton);
        Device.waitUntil("the bound phone", () -> bind.isFinishing() && text(account, "13900001402") != null);
        assertTrue(text(account, account.getString(R.string.key_48)) != null);
        assertEquals(null, shadowOf(bind).getNextStartedActivity()); // from the account screen no Main follows
    }

    @Test
    public void emptyNicknameIsNotSentAndAnUnchangedOneJustCloses() {
        Device.login("13900001403");
        SetNickNameActivity nick = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        // The imageView6 tap clears the field, as the next assertion shows.
        click(nick.findViewById(R.id.imageView6));
        assertEquals("", nick.binding.nickName.getText().toString());
        shadowOf(nick).clickMenuItem(R.id.menu_0);
        // After a second of looper time the screen is still open, so an empty name neither saves
        // nor closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(nick.isFinishing());
        // The same name the user already has closes the screen at once.
        nick.binding.nickName.setText("User 1403");
        shadowOf(nick).clickMenuItem(R.id.menu_0);
        assertTrue(nick.isFinishing()); // at once, without asking the server
    }

    @Test
    public void choosesTheDefaultHomeAndSwitchesChatNotificationsOff() {
        Device.login("13900001501");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SetDefaultHomeActivity home = defaultHome(setting);
        // Before any choice the first home tab is checked. After picking Diamond and confirming
        // with key_58, the server's first menu is Diamond, and reopening the screen shows it
        // checked.
        assertTrue(((RadioButton) text(home, "Recommended")).isChecked()); // the first home tab now
        click(text(home, "Diamond"));
        click(text(home, home.getString(R.string.key_58)));
        Device.waitUntil("the saved choice", home::isFinishing);
        assertEquals("Diamond", Device.await(ApiClient.getInstance().getCurrentUser()).getMenus().get(0).name);
        assertTrue(((RadioButton) text(defaultHome(setting), "Diamond")).isChecked());
        click(text(setting, "Chat notifications"));
        SetChatActivity chat = Device.next(setting, SetChatActivity.class);
        // All three switches start on. Tapping "Sound" turns the first one off, and reopening the
        // screen reads back the saved state.
        assertEquals(Arrays.asList(true, true, true), switches(chat));
        click(text(chat, "Sound"));
        click(text(setting, "Chat notifications"));
        assertEquals(Arrays.asList(false, true, true), switches(Device.next(setting, SetChatActivity.class)));
    }

    @Test
    public void ratesInTheMarketAndAboutLinksDialBrowseAndMail() {
        Device.login("13900001502");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Rating opens an implicit view intent on the app's market page, so the class and the
        // "url" are null.
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, "market://details?id=com.elviren.jewelry", null, null),
                opened(setting, (View) text(setting, "Rate the app").getParent()));
        click(text(setting, "About"));
        AboutActivity about = Device.next(setting, AboutActivity.class);
        Device.waitUntil("the about lines", () -> text(about, "Elviren Jewelry: tell sellers what you want and pick the best quote.") != null);
        assertTrue(text(about, "v 1.0") != null);
        assertEquals(Arrays.asList(Intent.ACTION_DIAL, "tel:400-820-8820", null, null), opened(about, text(about, "Phone: 400-820-8820")));
        // The web site link is the only explicit intent: it opens WebActivity on the server's base
        // URL.
        assertEquals(Arrays.asList(null, null, WebActivity.class.getName(), server.getBaseUrl()), opened(about, text(about, "Web site")));
        assertEquals(Arrays.asList(Intent.ACTION_SENDTO, "mailto:service@elviren.example", null, null),
                opened(about, text(about, "Mail: service@elviren.example")));
        // checkActivities(true) makes starting an intent with no matching activity throw. With no
        // store present the rating tap fails, and the settings screen must stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a device without an app store
        click((View) text(setting, "Rate the app").getParent());
        assertFalse(setting.isFinishing());
    }

    @Test
    public void sendsTypeTextAndPhotoOnceBothAreGiven() {
        Device.login("13900001601");
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        click(text(user, "Feedback"));
        FeedbackActivity feedback = Device.next(user, FeedbackActivity.class);
        feedback.binding.editText.setText("The list does not refresh");
        // Enabled states are read only after data binding has applied pending changes.
        Device.waitUntil("bindings", () -> !feedback.binding.hasPendingBindings());
        assertFalse(feedback.binding.submitButton.isEnabled()); // no type chosen yet
        // Choosing a type enables submit. Text of only spaces disables it again, so blank text
        // counts as empty.
        feedback.binding.spinner.setSelection(1);
        Device.waitUntil("submit enabled", () -> feedback.binding.submitButton.isEnabled());
        feedback.binding.editText.setText("  ");
        Device.waitUntil("submit disabled", () -> !feedback.binding.submitButton.isEnabled());
        feedback.binding.editText.setText("The list does not refresh");
        click(feedback.binding.recyclerView.getChildAt(0).findViewById(R.id.image)); // the add tile
        Device.pickPhotos(feedback, 1);
        // After one photo is picked the list holds two tiles.
        assertEquals(2, feedback.binding.recyclerView.getChildCount()); // the photo and the add tile
        click(feedback.binding.submitButton);
        Device.waitUntil("the thanks", () -> feedback.getString(R.string.user_feedback_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());
        // The sent feedback must show up in the message list as "Feedback received".
        assertTrue(Device.await(ApiClient.getInstance().getMessages()).stream().anyMatch(m -> "Feedback received".equals(m.title)));
    }

    private static MyPriceGoodsActivity history(int type) {
        // The "type" extra picks the list: 0 is quotes and 1 is finds, as the tests use it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPriceGoodsActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MyPriceGoodsActivity.class, intent).setup().get();
    }

    /**
     * Opens the default-home screen from settings and returns the activity it started; calling it
     * again opens a fresh screen.
     */
    private static SetDefaultHomeActivity defaultHome(SettingActivity setting) {
        click(text(setting, "Default home"));
        return Device.next(setting, SetDefaultHomeActivity.class);
    }

    private static List<Boolean> switches(SetChatActivity chat) {
        // Order is switch1, switch2, switch3; the first is the one the "Sound" tap turns off.
        return Arrays.asList(chat.binding.switch1.isChecked(), chat.binding.switch2.isChecked(), chat.binding.switch3.isChecked());
    }

    /** Taps the view and tells what the screen started: action, data, screen class, "url" extra. */
    private static List<String> opened(Activity screen, View view) {
        click(view);
        // The tap's intent is taken off the started queue. getComponent is null for implicit
        // intents, which gives the null class in the list.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return Arrays.asList(intent.getAction(), intent.getDataString(), intent.getComponent() == null ? null
                : intent.getComponent().getClassName(), intent.getStringExtra("url"));
    }

    /** A row's click target: the row or the first view under it that listens. */
    private static View listening(View row) {
        // Device.find is given the row itself, so a row that listens is returned before any of its
        // children.
        return Device.find(row, View::hasOnClickListeners);
    }
}
