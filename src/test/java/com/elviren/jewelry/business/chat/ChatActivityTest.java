/*
 * Robolectric tests of the chat screens against the local ApiServer and the EMClient chat client.
 * Each test starts a fresh server and logs users in through loginChat or loginWithPeer, which wait
 * for the chat login. It then opens ChatActivity or MainActivity's IM tab and drives it with send,
 * bubble and tapRow. Those helpers treat rows as the visible texts of the message list and wait on
 * the looper through Device. The order of logins matters: each login replaces the session kept on
 * APP, so the user logged in last is the one the API calls act as.
 */
package com.elviren.jewelry.business.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.main.LoginActivity;
import com.elviren.jewelry.business.message.MsgListActivity;
import com.elviren.jewelry.business.user.SetChatActivity;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.util.GsonHolder;
import com.elviren.jewelry.widget.InformDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralvetix.business.find.ui.GoodsDetailActivity;
import com.ralvetix.shop.business.main.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void setUp() {
        Device.start();
    }

    /** Logs in on the API as phone and on chat as its chat name; returns the peer's chat id (logged in first). */
    private static String loginWithPeer(String phone, String peerPhone) {
        // With no peer phone the peer id is only a name built from the phone, and no peer logs in.
        // Otherwise the peer logs in first, so the login of phone below leaves phone as the
        // current user.
        String peer = peerPhone == null ? "peer" + phone : Device.login(peerPhone).getUserId();
        loginChat(phone);
        return peer;
    }

    /** Logs in on the API and on chat, as the app does; returns the chat id. */
    private static String loginChat(String phone) {
        UserInfo user = Device.login(phone);
        String me = user.getImUsername();
        boolean[] done = new boolean[1];
        // Uses the chat name and login key the API returned; only onSuccess ends the wait, so a
        // failed chat login fails after ten seconds.
        EMClient.getInstance().login(me, user.getLoginKey(), new EMCallBack() {
            public void onSuccess() { done[0] = true; }
            public void onError(int code, String error) { }
            public void onProgress(int progress, String status) { }
        });
        Device.waitUntil("the chat login", () -> done[0]);
        return me;
    }

    /** The sender, on another device, sends a text to the user logged in here. */
    public static void receive(String from, String text) {
        // createTxtSendMessage takes the receiver as its second argument, here the current chat
        // user; setFrom then replaces the sender with from.
        EMMessage message = EMMessage.createTxtSendMessage(text, EMClient.getInstance().getCurrentUser());
        message.setFrom(from);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private static MainActivity openImTab() {
        // Setting up MainActivity may start other screens; the loop below drains every one, so
        // tapRow later reads only the start its tap caused.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ; // first-run guides
        main.findViewById(R.id.im_rg).performClick();
        return main;
    }

    private static ChatActivity open(String peer, String goods) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", peer);
        // The goods extra is added only when given; the tests pass it the goods detail as JSON.
        return Robolectric.buildActivity(ChatActivity.class, goods == null ? intent : intent.putExtra("goods", goods)).setup().get();
    }

    private static String rows(Activity chat) {
        // Joined with bars so that a test can look for one text among all rows with contains.
        return String.join("|", Device.texts(chat.findViewById(R.id.message_list)));
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        Device.waitUntil("the sent text", () -> rows(chat).contains(text));
    }

    /** The shown text view under the view whose text contains the text. */
    private static View find(View view, String text) {
        return Device.find(view, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text));
    }

    /** The bubble (the view that takes taps and long presses) of the row showing the text. */
    private static View bubble(Activity chat, String text) {
        // Climbs the parents up to the view with the bubble id; if the text is not shown, find
        // returns null and this throws.
        View view = find(chat.findViewById(R.id.message_list), text);
        while (view.getId() != R.id.bubble) view = (View) view.getParent();
        return view;
    }

    /** Taps the conversation row showing the text; returns the screen it started, if any. */
    private static Intent tapRow(Activity main, String text) {
        Device.waitUntil("the conversation", () -> find(main.findViewById(R.id.container), text) != null);
        // Climbs to the ListView's direct child, which performItemClick needs together with its
        // position.
        View row = find(main.findViewById(R.id.container), text);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ((ListView) row.getParent()).performItemClick(row, ((ListView) row.getParent()).getPositionForView(row), 0);
        // null when the tap started no screen, as for a conversation with oneself.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void twoUsersOnOneDeviceChatBothWaysWithNamesAndTheHintOncePerDay() {
        // The peer logs in first, so the buyer is the current user and owner is the peer's chat
        // id.
        String owner = loginWithPeer("13900001201", "13900001202");
        ChatActivity chat = open(owner, null);
        String hint = chat.getString(R.string.chat_transaction_hint, "警告！");
        send(chat, "Is the ring still for sale?");
        // A plain question shows no hint; the hint appears after the message with a phone number,
        // and a third message must not add a second one.
        assertFalse(rows(chat).contains(hint));
        send(chat, "Call me on 13800000000");
        Device.waitUntil("the anti-fraud hint", () -> rows(chat).contains(hint));
        send(chat, "Or 5 pm today");
        // split with limit -1 keeps trailing empty pieces, so one hint, even at the very end,
        // gives 2 pieces and 1 after subtracting.
        assertEquals(1, rows(chat).split(Pattern.quote(hint), -1).length - 1);

        // the owner logs in on this device: the buyer's messages wait in the IM tab, under the buyer's name
        loginChat("13900001202");
        MainActivity main = openImTab();
        // The conversation is found by the buyer's display name, and the intent its tap started
        // builds the reply screen.
        Intent open = tapRow(main, "User 1201");
        ChatActivity reply = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        assertEquals("User 1201", ((TextView) reply.findViewById(R.id.title)).getText().toString());
        Device.waitUntil("the buyer's texts", () -> rows(reply).contains("Is the ring still for sale?") && rows(reply).contains("Or 5 pm today"));
        send(reply, "See you at 5");

        // Switching back to the buyer checks that the conversation list shows the reply under the
        // seller's name.
        loginChat("13900001201");
        MainActivity back = openImTab();
        Device.waitUntil("the reply under the owner's name", () -> find(back.findViewById(R.id.container), "See you at 5") != null
                && find(back.findViewById(R.id.container), "User 1202") != null);
    }

    @Test
    public void aQuoteOnMyGoodsPutsTheSystemConversationInTheImTab() {
        // The seller publishes and another user quotes before the seller logs in on chat, so the
        // quote's system conversation is already waiting.
        String goods = Device.publish("13900001210", "Jade bangle");
        Device.login("13900001211");
        Device.quote(goods, "900", "");
        String me = loginChat("13900001210");
        // A message sent to oneself makes a conversation with one's own id, which the IM tab lists
        // but will not open.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("Note to self", me));
        MainActivity main = openImTab();
        assertEquals(MsgListActivity.class.getName(), tapRow(main, "New quote").getComponent().getClassName());
        assertNull(tapRow(main, "Note to self")); // a toast instead
        assertEquals(main.getString(R.string.Cant_chat_with_yourself), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReceivedMessageIsNotifiedUntilNotificationsAreSwitchedOff() {
        String peer = loginWithPeer("13900001212", "13900001213");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        receive(peer, "Still there?");
        // Waits for exactly one notification; cancelAll then clears it, so the later size check
        // counts only new ones.
        Device.waitUntil("the notification", () -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Still there?", shadowOf(notification).getContentText().toString());
        assertEquals("chat_sound_vibrate", notification.getChannelId());
        manager.cancelAll();
        SetChatActivity settings = Robolectric.buildActivity(SetChatActivity.class).setup().get();
        // Tapping switch3 on SetChatActivity turns notifications off, so the next received message
        // must add none.
        settings.findViewById(R.id.switch3).performClick();
        receive(peer, "Hello?");
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void goodsCardIsOfferedWhenComingFromGoodsAndOpensThem() {
        // owner is read before the buyer logs in, because login replaces the user info kept on
        // APP.
        String id = Device.publish("13900001203", "Gold ring, 5 g");
        String owner = APP.getInstance().getUserInfo().getUserId();
        loginWithPeer("13900001204", null);
        // The goods detail is fetched as the buyer and turned back into JSON, the form
        // ChatActivity takes as its goods extra.
        String json = GsonHolder.getInstance().getGson().toJson(Device.await(ApiClient.getInstance().getGoodsDetail(id)));

        ChatActivity chat = open(owner, json);
        // Opening with goods shows a confirm dialog at once; its positive button sends the goods
        // card.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.key_120), shadowOf(dialog).getMessage().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Device.waitUntil("the goods card", () -> rows(chat).contains("Gold ring, 5 g"));
        // The card shows the demand and the count of 2 set by Device.publish.
        assertTrue(rows(chat).contains(chat.getString(R.string.chat_find_number, "2")));
        bubble(chat, "Gold ring, 5 g").performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
    }

    @Test
    public void contextMenuCopiesAndDeletesTextsButNotTheHint() {
        String peer = loginWithPeer("13900001205", null);
        receive(peer, "Meet at the shop");
        ChatActivity chat = open(peer, null);
        Device.waitUntil("the received text", () -> rows(chat).contains("Meet at the shop"));
        // Each pass long-presses the bubble, which starts ContextMenuActivity, and hands the
        // chosen item's result back to the chat. Copy runs first because delete removes the row
        // the second pass needs.
        for (int id : new int[]{R.id.copy, R.id.delete}) {
            bubble(chat, "Meet at the shop").performLongClick();
            Intent request = shadowOf(chat).getNextStartedActivity();
            Activity menu = Robolectric.buildActivity(ContextMenuActivity.class, request).setup().get();
            menu.findViewById(id).performClick();
            Device.returnResult(menu, chat);
        }
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Meet at the shop", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Device.waitUntil("the deleted row to go", () -> !rows(chat).contains("Meet at the shop"));

        send(chat, "Room 12"); // and the anti-fraud hint with it
        // Long-pressing the hint's row starts no menu, so the hint can be neither copied nor
        // deleted.
        bubble(chat, chat.getString(R.string.chat_transaction_hint, "警告！")).performLongClick();
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void pickedVideoIsSent() {
        String peer = loginWithPeer("13900001206", null);
        ChatActivity chat = open(peer, null);
        // btn_more opens the extend menu, whose first item starts ImageGridActivity to pick a
        // video.
        chat.findViewById(R.id.btn_more).performClick();
        ((ViewGroup) chat.findViewById(R.id.extend_menu)).getChildAt(0).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // ImageGridActivity is only set up; its result is handed to the chat directly below.
        Robolectric.buildActivity(ImageGridActivity.class, pick).setup();

        String video = "/sdcard/DCIM/ring.mp4";
        // what the device's media framework reads from the file: width, height, duration and a frame
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        // The frame sits at 2,000,000 microseconds, which is 2 s, the middle of the 4000 ms
        // duration.
        ShadowMediaMetadataRetriever.addFrame(video, 2_000_000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        // Passes the file path and its duration in milliseconds as the extras path and dur; the
        // new row is recognised by the attach_video text.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", video).putExtra("dur", 4000));
        Device.waitUntil("the video row", () -> rows(chat).contains(chat.getString(R.string.attach_video)));
    }

    @Test
    public void warningLineReportsThePeerExceptForTheServiceAccount() {
        String peer = loginWithPeer("13900001207", "13900001208");
        ChatActivity chat = open(peer, null);
        // warn_tv holds a Spanned text whose first ClickableSpan covers the word here; clicking it
        // opens an InformDialog.
        TextView warn = chat.findViewById(R.id.warn_tv);
        Spanned text = (Spanned) warn.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("here", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(warn);
        InformDialog dialog = (InformDialog) ShadowDialog.getLatestDialog();
        // The report button stays disabled until a reason is checked; sending closes the dialog
        // and shows the key_167 toast.
        assertFalse(dialog.findViewById(R.id.button8).isEnabled());
        ((RadioGroup) dialog.findViewById(R.id.radioGroup)).check(R.id.rb0);
        dialog.findViewById(R.id.button8).performClick();
        Device.waitUntil("the report", () -> !dialog.isShowing());
        assertEquals(chat.getString(R.string.key_167), ShadowToast.getTextOfLatestToast());

        // For the peer id 1155 the screen hides the warning line entirely.
        assertEquals(View.GONE, open("1155", null).findViewById(R.id.warn_tv).getVisibility());
    }

    @Test
    public void loginOnAnotherDeviceClosesTheScreensAndAsksToLogInAgain() {
        String peer = loginWithPeer("13900001209", null);
        ChatActivity chat = open(peer, null);
        // Calls the disconnect handler directly with USER_LOGIN_ANOTHER_DEVICE rather than logging
        // in a second client.
        ChatHelper.getInstance().onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        Device.waitUntil("the screens to close", chat::isFinishing);
        Device.waitUntil("the chat logout", () -> !EMClient.getInstance().isLoggedInBefore());
        // The intent is read from the application's shadow, not from the chat screen, because the
        // LoginActivity start is recorded there.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        // Setting LoginActivity up shows a dialog, which is identified by its conflict_message
        // text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.conflict_message), shadowOf(dialog).getMessage().toString());
    }
}
