/*
 * Exercises GoodsDetailActivity and the activities it starts under Robolectric, with data set up
 * through Device and ApiClient calls made as different logged-in users. Each test publishes goods,
 * logs in as a buyer or as the owner, and opens the detail with open, which waits until the goods
 * are loaded; it then checks texts with shows. Activities started by a click are taken with
 * Device.next. Their results go back through Device.returnResult, after which the detail reloads
 * what the test waits for.
 */
package com.ralvetix.business.find.ui;

import static com.elviren.jewelry.Device.click;
import static com.elviren.jewelry.Device.find;
import static com.elviren.jewelry.Device.publish;
import static com.elviren.jewelry.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.business.chat.ChatActivity;
import com.elviren.jewelry.business.common.GalleyActivity;
import com.elviren.jewelry.business.find.ConfirmPastActivity;
import com.elviren.jewelry.business.find.model.TitledItem;
import com.elviren.jewelry.util.BroadcastUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Goods detail with its quotes and comments tabs, quoting a price, commenting. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * A one-element array lets the anonymous receiver in quotesAPriceAndSeesItsRank set a flag;
     * JUnit builds a new instance for each test, so the flag starts false.
     */
    private final boolean[] refreshed = new boolean[1];

    @Before
    public void setUp() {
        // No test here stops the server, so the returned ApiServer is not kept.
        Device.start();
    }

    @Test
    public void showsGoodsQuotesAndCommentsAndTheOwnerConfirmsTheDeal() {
        String id = publish("13900007001", "A plain ring");
        Device.login("13900007002");
        // The second user's quote and comment are made through Device and ApiClient before any
        // screen is opened; Device.await waits for the comment call.
        Device.quote(id, "350", "");
        Device.await(ApiClient.getInstance().postComment("Is it 18K gold?", id));
        // A third user opens the detail, neither the owner nor the one who quoted.
        Device.login("13900007003");
        GoodsDetailActivity detail = open(id);
        assertEquals("Publish Gold ring", detail.getTitle().toString());
        Device.waitUntil("the quote", () -> shows(detail, "350 yuan/pcs"));
        assertTrue(shows(detail, "18K") && shows(detail, "A plain ring") && shows(detail, "2pcs"));
        assertTrue(shows(detail, detail.getString(R.string.key_100, 1)));
        // The photo is found by its transition name; the gallery must get the goods' bigImages
        // list as its urls extra.
        click(find(detail.binding.recyclerView, v -> "transition_String".equals(v.getTransitionName())));
        Intent gallery = shadowOf(detail).getNextStartedActivity();
        assertEquals(GalleyActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(detail.getGoods().bigImages, gallery.getSerializableExtra("urls"));
        assertEquals(1, detail.getGoods().bigImages.size());
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Device.waitUntil("the comment", () -> shows(detail, "Is it 18K gold?"));
        assertFalse(shows(detail, "350 yuan/pcs"));

        Device.login("13900007001");
        GoodsDetailActivity mine = open(id);
        // The owner's action layout and the quote are waited on together, since both appear only
        // after the load.
        Device.waitUntil("the owner's bar", () -> mine.binding.actionLayout.isShown() && shows(mine, "350 yuan/pcs"));
        assertTrue(shows(mine, "Remarks:"));
        // Tapping top_view hides the Remarks line that showed before.
        click(mine.findViewById(R.id.top_view));
        assertFalse(shows(mine, "Remarks:"));
        click(text(mine, mine.getString(R.string.find_report)));
        // Picks the rb0 option in the report dialog before pressing button8.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb0).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button8));
        Device.waitUntil("the report", () -> mine.getString(R.string.key_167).equals(ShadowToast.getTextOfLatestToast()));
        // The click goes to the label's parent rather than to the label itself.
        click((View) text(mine, mine.getString(R.string.find_contact)).getParent());
        assertEquals(ChatActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        click(text(mine, mine.getString(R.string.find_share)));
        assertTrue(shadowOf(mine).getNextStartedActivity().getStringExtra("url").endsWith("share/" + id));
        click(text(mine, mine.getString(R.string.find_confirm)));
        GoodsUserActivity users = Device.next(mine, GoodsUserActivity.class);
        Device.waitUntil("the quoter", () -> users.findViewById(R.id.button4) != null);
        // button4 exists only once the quoter's row is loaded, hence the wait above.
        click(users.findViewById(R.id.button4));
        Device.waitUntil("the deal", users::isFinishing);
        assertEquals(users.getString(R.string.key_179), ShadowToast.getTextOfLatestToast());
        // Hands the finished GoodsUserActivity's result back to the detail, which then shows the
        // key_176 status and hides the owner's action layout.
        Device.returnResult(users, mine);
        Device.waitUntil("the status", () -> mine.binding.statusText.getText().toString().equals(mine.getString(R.string.key_176)));
        assertFalse(mine.binding.actionLayout.isShown());
    }

    @Test
    public void theOwnerClosesTheGoods() {
        String id = publish("13900007011", "A bangle");
        GoodsDetailActivity mine = open(id);
        // Fresh goods have no quotes, so the quotes tab shows the key_108 hint once it has loaded.
        Device.waitUntil("the empty quotes hint", () -> shows(mine, mine.getString(R.string.key_108)));
        click(text(mine, mine.getString(R.string.find_close)));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Device.waitUntil("the closed status", () -> mine.binding.statusText.isShown());
        assertEquals(mine.getString(R.string.key_18), mine.binding.statusText.getText().toString());
    }

    @Test
    public void thePastDealMenuClosesTheGoodsAndAnUnknownGoodsShowsTheServerMessage() {
        String id = publish("13900007021", "A chain");
        // ConfirmPastActivity takes the goods under the goods_id extra, not the id extra that the
        // detail uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmPastActivity.class).putExtra("goods_id", id);
        ConfirmPastActivity menu = Robolectric.buildActivity(ConfirmPastActivity.class, intent).setup().get();
        click(menu.findViewById(R.id.menu_1));
        Device.waitUntil("the menu to close", menu::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        // The goods' status is read from the server after menu_1 and is 0 once the menu has
        // finished with RESULT_OK.
        assertEquals(0, Device.await(ApiClient.getInstance().getGoodsDetail(id)).status);

        // An id the server does not know: its message appears as a toast, and the detail falls
        // back to the net error text.
        GoodsDetailActivity unknown = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("id", "999999")).setup().get();
        Device.waitUntil("the server's message", () -> "The goods do not exist".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(unknown, unknown.getString(R.string.key_net_error)));
    }

    @Test
    public void quotesAPriceAndSeesItsRank() {
        String id = publish("13900008001", "A gold ring");
        Device.login("13900008002");
        GoodsDetailActivity detail = open(id);
        Device.waitUntil("the quote button", () -> detail.binding.quoteText.isShown());
        click(detail.binding.quoteText);
        PriceActivity price = Device.next(detail, PriceActivity.class);
        // The form is ready once a TitledItem row is among the items.
        Device.waitUntil("the price form", () -> price.items.stream().anyMatch(i -> i instanceof TitledItem));
        // Quoting on the empty form is refused with the find_missing toast.
        click(text(price, price.getString(R.string.find_quote)));
        assertEquals(price.getString(R.string.find_missing), ShadowToast.getTextOfLatestToast());
        // PriceActivity is passed where PublishBaseActivity is expected, so PublishGoodsTest's row
        // helpers find its fields.
        EditText weight = PublishGoodsTest.input(price, PublishGoodsTest.property(price, "Weight"));
        weight.setText("1000000"); // a million or more is refused: the field goes back to what it held
        assertEquals("", weight.getText().toString());
        weight.setText("5");
        // The first TitledItem row takes the price; 420 comes back as 420 yuan/pcs in the quotes
        // list.
        PublishGoodsTest.input(price, PublishGoodsTest.first(price, TitledItem.class)).setText("420");
        BroadcastReceiver feed = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed[0] = true;
            }
        };
        // Registered before the quote is sent, so the price_success broadcast that goes with it
        // sets refreshed.
        BroadcastUtil.registerLocalReceiver(new IntentFilter("price_success"), feed, price);
        click(text(price, price.getString(R.string.find_quote)));
        Device.waitUntil("the quote to be sent", price::isFinishing);
        assertTrue(refreshed[0]);
        Device.returnResult(price, detail);
        // After the result the detail shows a dialog; its texts go into the failure message so a
        // mismatch shows what it held.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Device.texts(dialog).toString(), Device.texts(dialog).contains(detail.getString(R.string.key_137, "1")));
        // Once quoted, the button is disabled and shows key_103.
        Device.waitUntil("the quote in the list", () -> shows(detail, "420 yuan/pcs") && !detail.binding.quoteText.isEnabled());
        assertEquals(detail.getString(R.string.key_103), detail.binding.quoteText.getText().toString());
        while (shadowOf(detail).getNextStartedActivity() != null) ; // the price form's guide
        // The dialog's positive button opens a chat with the goods' owner, whose user id rides in
        // the userId extra.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(detail.getGoods().user.getUserId(), chat.getStringExtra("userId"));
    }

    @Test
    public void commentsAndRepliesReloadTheCommentsTab() {
        String id = publish("13900009001", "A pearl");
        Device.login("13900009002");
        GoodsDetailActivity detail = open(id);
        Device.waitUntil("the comment button", () -> detail.binding.commentText.isShown());
        click(detail.binding.commentText);
        SendMsgActivity send = Device.next(detail, SendMsgActivity.class);
        // An empty message is refused with the find_msg_empty toast.
        click(send.findViewById(R.id.send_bt));
        assertEquals(send.getString(R.string.find_msg_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.msg_et)).setText("Which size?");
        click(send.findViewById(R.id.send_bt));
        Device.waitUntil("the comment to be sent", send::isFinishing);
        // Returning the result makes the detail reload the comments, where the new one is waited
        // for.
        Device.returnResult(send, detail);
        Device.waitUntil("the comment", () -> shows(detail, "Which size?"));

        click(text(detail, detail.getString(R.string.find_reply)));
        SendMsgActivity reply = Device.next(detail, SendMsgActivity.class);
        // The reply screen's hint names the commenter being replied to.
        assertEquals(reply.getString(R.string.find_reply_hint, "User 9002"), ((TextView) reply.findViewById(R.id.msg_et)).getHint().toString());
        ((EditText) reply.findViewById(R.id.msg_et)).setText("Size 12");
        click(reply.findViewById(R.id.send_bt));
        Device.waitUntil("the reply to be sent", reply::isFinishing);
        Device.returnResult(reply, detail);
        // The reply's row text ends with the reply after a space, so the check matches only the
        // ending.
        Device.waitUntil("the reply", () -> Device.texts(detail.binding.recyclerView).stream().anyMatch(t -> t.endsWith(" Size 12")));
    }

    // ---------------------------------------------------------------- helpers

    static GoodsDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Returns only after the goods have loaded, so callers can use getGoods and the screen's
        // texts at once.
        Device.waitUntil("the goods", () -> detail.getGoods() != null);
        return detail;
    }

    static boolean shows(Activity activity, String text) {
        // Needs an exact match with one text in the window, unlike the substring search in
        // FindHomeFragmentTest.
        return Device.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.equals(text));
    }
}
