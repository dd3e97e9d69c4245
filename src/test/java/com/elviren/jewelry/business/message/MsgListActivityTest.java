package com.elviren.jewelry.business.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

    /** Publishes gold goods as the logged-in user; returns their id. */
    public static String publish() {
        Map<String, String> goods = new HashMap<>();
        goods.put("type", "1");
        goods.put("category_id", "102");
        goods.put("properties", "[{\"name\":\"Purity\",\"value\":\"24K\"}]");
        return Device.await(ApiClient.getInstance().uploadGoods(goods, new HashMap<>())).getData().id;
    }

    private static void commentAs(String phone, String goodsId, String owner) {
        Device.login(phone);
        Device.await(ApiClient.getInstance().postComment("Is it new?", goodsId));
        Device.login(owner);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** Taps the row showing the text: the nearest view around it that takes taps. */
    private static Intent tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() || !view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String shown(Activity activity) {
        return String.join("|", Device.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void messagesOpenTheirGoodsOrTheirPage() {
        Device.login("13900001101");
        String goodsId = publish();
        Map<String, String> feedback = new HashMap<>();
        feedback.put("content", "Works well");
        Device.await(ApiClient.getInstance().uploadFeedback(feedback, new HashMap<>()));
        commentAs("13900001102", goodsId, "13900001101");

        Activity list = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        Device.waitUntil("the messages", () -> shown(list).contains("Feedback received"));
        Intent goods = tap(list, "Is it new?");
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(goodsId, goods.getStringExtra("id"));
        Intent page = tap(list, "Feedback received");
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/feedback/"));
    }

    @Test
    public void emptyListShowsSoUntilAPullBringsNewMessages() {
        Device.login("13900001103");
        String goodsId = publish();
        Activity list = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        String empty = list.getString(R.string.load_empty);
        Device.waitUntil("the empty state", () -> shown(list).contains(empty));
        commentAs("13900001104", goodsId, "13900001103");

        View refresh = list.findViewById(R.id.refreshView);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        Device.waitUntil("the new message", () -> shown(list).contains("Is it new?"));
        assertFalse(shown(list).contains(empty));
    }
}
