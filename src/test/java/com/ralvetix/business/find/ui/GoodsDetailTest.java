package com.ralvetix.business.find.ui;

import static com.ralvetix.business.find.ui.PublishGoodsTest.click;
import static com.ralvetix.business.find.ui.PublishGoodsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.business.find.model.TitledItem;
import com.elviren.jewelry.business.find.viewmodel.PropertyItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Jobs 7, 8 and 9: goods detail with its quotes and comments tabs, quoting a price, commenting. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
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
        Device.waitUntil("the quote", () -> shows(detail, "350"));
        assertTrue(shows(detail, "18K") && shows(detail, "A plain ring") && shows(detail, "2pcs"));
        assertTrue(shows(detail, detail.getString(R.string.key_100, 1)));
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Device.waitUntil("the comment", () -> shows(detail, "Is it 18K gold?"));
        assertFalse(shows(detail, "350"));

        Device.login("13900007001");
        GoodsDetailActivity mine = open(id);
        Device.waitUntil("the owner's bar", () -> mine.binding.actionLayout.isShown());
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
        ((EditText) find(PublishGoodsTest.row(price, item), v -> v instanceof EditText)).setText("420");
        click(PublishGoodsTest.text(price, price.getString(R.string.find_quote)));
        Device.waitUntil("the quote to be sent", price::isFinishing);
        shadowOf(detail).receiveResult(price.getIntent(), Activity.RESULT_OK, shadowOf(price).getResultIntent());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Device.texts(dialog).toString(), Device.texts(dialog).contains(detail.getString(R.string.key_137, "1")));
        Device.waitUntil("the quote in the list", () -> shows(detail, "420") && !detail.binding.cartText.isEnabled());
        assertEquals(detail.getString(R.string.key_103), detail.binding.cartText.getText().toString());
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
        return Device.await(ApiClient.getInstance().uploadGoods(params, Collections.emptyMap())).getData().id;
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
