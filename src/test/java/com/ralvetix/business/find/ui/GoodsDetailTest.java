package com.ralvetix.business.find.ui;

import static com.ralvetix.business.find.ui.PublishGoodsTest.click;
import static com.ralvetix.business.find.ui.PublishGoodsTest.find;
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
import android.util.Base64;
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
import com.elviren.jewelry.business.find.viewmodel.PropertyItem;
import com.elviren.jewelry.util.BroadcastUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Jobs 7, 8 and 9: goods detail with its quotes and comments tabs, quoting a price, commenting. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    private final boolean[] refreshed = new boolean[1];

    @Before
    public void setUp() {
        Device.start();
    }

    @Test
    public void showsGoodsQuotesAndCommentsAndTheOwnerConfirmsTheDeal() {
        String id = publish("13900007001", "A plain ring");
        Device.login("13900007002");
        quote(id, "350");
        Device.await(ApiClient.getInstance().postComment("Is it 18K gold?", id));
        Device.login("13900007003");
        GoodsDetailActivity detail = open(id);
        assertEquals("Publish Gold ring", detail.getTitle().toString());
        Device.waitUntil("the quote", () -> shows(detail, "350 yuan/pcs"));
        assertTrue(shows(detail, "18K") && shows(detail, "A plain ring") && shows(detail, "2pcs"));
        assertTrue(shows(detail, detail.getString(R.string.key_100, 1)));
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
        Device.waitUntil("the owner's bar", () -> mine.binding.actionLayout.isShown() && shows(mine, "350 yuan/pcs"));
        assertTrue(shows(mine, "Remarks:"));
        click(mine.findViewById(R.id.top_view));
        assertFalse(shows(mine, "Remarks:"));
        click(PublishGoodsTest.text(mine, mine.getString(R.string.find_report)));
        ShadowDialog.getLatestDialog().findViewById(R.id.rb0).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button8));
        Device.waitUntil("the report", () -> mine.getString(R.string.key_167).equals(ShadowToast.getTextOfLatestToast()));
        click((View) PublishGoodsTest.text(mine, mine.getString(R.string.find_contact)).getParent());
        assertEquals(ChatActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        click(PublishGoodsTest.text(mine, mine.getString(R.string.find_share)));
        assertTrue(shadowOf(mine).getNextStartedActivity().getStringExtra("url").endsWith("share/" + id));
        click(PublishGoodsTest.text(mine, mine.getString(R.string.find_confirm)));
        GoodsUserActivity users = Device.next(mine, GoodsUserActivity.class);
        Device.waitUntil("the quoter", () -> users.findViewById(R.id.button4) != null);
        click(users.findViewById(R.id.button4));
        Device.waitUntil("the deal", users::isFinishing);
        assertEquals(users.getString(R.string.key_179), ShadowToast.getTextOfLatestToast());
        shadowOf(mine).receiveResult(users.getIntent(), Activity.RESULT_OK, null);
        Device.waitUntil("the status", () -> mine.binding.priceText.getText().toString().equals(mine.getString(R.string.key_176)));
        assertFalse(mine.binding.actionLayout.isShown());
    }

    @Test
    public void theOwnerClosesTheGoods() {
        String id = publish("13900007011", "A bangle");
        GoodsDetailActivity mine = open(id);
        Device.waitUntil("the empty quotes hint", () -> shows(mine, mine.getString(R.string.key_108)));
        click(PublishGoodsTest.text(mine, mine.getString(R.string.find_close)));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Device.waitUntil("the closed status", () -> mine.binding.priceText.isShown());
        assertEquals(mine.getString(R.string.key_18), mine.binding.priceText.getText().toString());
        assertEquals("Closed", mine.getString(R.string.key_18));
    }

    @Test
    public void thePastDealMenuClosesTheGoodsAndAnUnknownGoodsShowsTheServerMessage() {
        String id = publish("13900007021", "A chain");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmPastActivity.class).putExtra("goods_id", id);
        ConfirmPastActivity menu = Robolectric.buildActivity(ConfirmPastActivity.class, intent).setup().get();
        assertEquals(menu.getString(R.string.key_186), ((TextView) menu.findViewById(R.id.menu_0)).getText().toString());
        click(menu.findViewById(R.id.menu_1));
        Device.waitUntil("the menu to close", menu::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        assertEquals(0, Device.await(ApiClient.getInstance().getGoodsDetail(id)).status);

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
        Device.waitUntil("the quote button", () -> detail.binding.cartText.isShown());
        click(detail.binding.cartText);
        PriceActivity price = Device.next(detail, PriceActivity.class);
        Device.waitUntil("the price form", () -> price.items.stream().anyMatch(i -> i instanceof TitledItem));
        click(PublishGoodsTest.text(price, price.getString(R.string.find_quote)));
        assertEquals(price.getString(R.string.find_missing), ShadowToast.getTextOfLatestToast());
        PropertyItem weight = PublishGoodsTest.property(price, "Weight");
        ((EditText) find(PublishGoodsTest.row(price, weight), v -> v instanceof EditText)).setText("5");
        TitledItem item = PublishGoodsTest.first(price, TitledItem.class);
        EditText input = (EditText) find(PublishGoodsTest.row(price, item), v -> v instanceof EditText);
        input.setText("0");
        click(PublishGoodsTest.text(price, price.getString(R.string.find_quote)));
        Device.waitUntil("the refusal", () -> "The price must be a positive number".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(price.isFinishing());
        input.setText("420");
        BroadcastReceiver feed = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed[0] = true;
            }
        };
        BroadcastUtil.registerLocalReceiver(new IntentFilter("price_success"), feed, price);
        click(PublishGoodsTest.text(price, price.getString(R.string.find_quote)));
        Device.waitUntil("the quote to be sent", price::isFinishing);
        assertTrue(refreshed[0]);
        shadowOf(detail).receiveResult(price.getIntent(), Activity.RESULT_OK, shadowOf(price).getResultIntent());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Device.texts(dialog).toString(), Device.texts(dialog).contains(detail.getString(R.string.key_137, "1")));
        Device.waitUntil("the quote in the list", () -> shows(detail, "420 yuan/pcs") && !detail.binding.cartText.isEnabled());
        assertEquals(detail.getString(R.string.key_103), detail.binding.cartText.getText().toString());
        while (shadowOf(detail).getNextStartedActivity() != null) ; // the price form's guide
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
        Device.waitUntil("the comment button", () -> detail.binding.nameText.isShown());
        click(detail.binding.nameText);
        SendMsgActivity send = Device.next(detail, SendMsgActivity.class);
        click(send.findViewById(R.id.send_bt));
        assertEquals(send.getString(R.string.find_msg_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.msg_et)).setText("Which size?");
        click(send.findViewById(R.id.send_bt));
        Device.waitUntil("the comment to be sent", send::isFinishing);
        shadowOf(detail).receiveResult(send.getIntent(), Activity.RESULT_OK, null);
        Device.waitUntil("the comment", () -> shows(detail, "Which size?"));

        click(PublishGoodsTest.text(detail, detail.getString(R.string.find_reply)));
        SendMsgActivity reply = Device.next(detail, SendMsgActivity.class);
        assertEquals(reply.getString(R.string.find_reply_hint, "User 9002"), ((TextView) reply.findViewById(R.id.msg_et)).getHint().toString());
        ((EditText) reply.findViewById(R.id.msg_et)).setText("Size 12");
        click(reply.findViewById(R.id.send_bt));
        Device.waitUntil("the reply to be sent", reply::isFinishing);
        shadowOf(detail).receiveResult(reply.getIntent(), Activity.RESULT_OK, null);
        Device.waitUntil("the reply", () -> Device.texts(detail.binding.recyclerView).stream().anyMatch(t -> t.endsWith(" Size 12")));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as the owner and publishes a gold ring (type 1, category 101) through ApiClient. */
    static String publish(String owner, String demand) {
        Device.login(owner);
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("category_id", "101");
        params.put("number", "2");
        params.put("demand", demand);
        params.put("properties", "[{\"name\":\"Purity\",\"value\":\"18K\"},{\"name\":\"Weight\",\"value\":\"5\"}]");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ring.png");
        try {
            Files.write(photo.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return Device.await(ApiClient.getInstance().uploadGoods(params, Collections.singletonMap("image0", photo))).getData().id;
    }

    static void quote(String goodsId, String price) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("price", price);
        params.put("notes", "");
        params.put("properties", "[{\"name\":\"Weight\",\"value\":\"5\"}]");
        Device.await(ApiClient.getInstance().uploadPrice(params, Collections.emptyMap()));
    }

    static GoodsDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        Device.waitUntil("the goods", () -> detail.getGoods() != null);
        return detail;
    }

    static boolean shows(Activity activity, String text) {
        return Device.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.equals(text));
    }
}
