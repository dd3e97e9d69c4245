/*
 * Tests the message list against the stub server. Messages are produced through the API, by
 * sending feedback and by having another user comment on a goods item, and the list is then opened
 * as the goods owner. The tap helper finds a row by its text and returns the activity the tap
 * started, so each test checks where a message leads. The second test checks that the empty state
 * shows until a pull to refresh brings in new messages.
 */
package com.elviren.jewelry.business.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.business.common.WebActivity;
import com.ralvetix.business.find.ui.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {

    @Before
    public void setUp() {
        Device.start();
    }

    /**
     * Logs in as the commenter, posts, then logs back in as the owner, so anything opened
     * afterwards loads as the owner who receives the message.
     */
    private static void commentAs(String phone, String goodsId, String owner) {
        Device.login(phone);
        Device.await(ApiClient.getInstance().postComment("Is it new?", goodsId));
        Device.login(owner);
    }

    /** Taps the row showing the text: the nearest view around it that takes taps. */
    private static Intent tap(Activity activity, String text) {
        // Finds the first text view containing the text, then climbs to the nearest ancestor that
        // is both clickable and has a click listener. It relies on such an ancestor existing below
        // the window root.
        View view = Device.find(activity.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
        while (!view.isClickable() || !view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void messagesOpenTheirGoodsOrTheirPage() {
        String goodsId = Device.publish("13900001101", "A plain ring");
        Map<String, String> feedback = new HashMap<>();
        feedback.put("content", "Works well");
        // Feedback with content and no files yields the "Feedback received" message.
        Device.await(ApiClient.getInstance().uploadFeedback(feedback, new HashMap<>()));
        commentAs("13900001102", goodsId, "13900001101");

        Activity list = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        Device.waitUntil("the messages", () -> Device.shows(list, "Feedback received"));
        Intent goods = tap(list, "Is it new?");
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // A comment message opens the goods detail with the goods id in "id"; a feedback message
        // opens WebActivity on a URL containing "/feedback/".
        assertEquals(goodsId, goods.getStringExtra("id"));
        Intent page = tap(list, "Feedback received");
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/feedback/"));
    }

    @Test
    public void emptyListShowsSoUntilAPullBringsNewMessages() {
        String goodsId = Device.publish("13900001103", "A plain ring");
        Activity list = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        String empty = list.getString(R.string.load_empty);
        Device.waitUntil("the empty state", () -> Device.shows(list, empty));
        // The comment is posted after the list has loaded empty, so only a refresh can show it.
        commentAs("13900001104", goodsId, "13900001103");

        Device.pull(list.findViewById(R.id.refreshView));
        Device.waitUntil("the new message", () -> Device.shows(list, "Is it new?"));
        assertFalse(Device.shows(list, empty));
    }
}
