package com.ralvetix.business.find.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.stubserver.ApiServer;
import com.ralvetix.shop.business.main.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/** Job 5: the Find tab of MainActivity, its menu tabs and their paged goods lists. */
@RunWith(RobolectricTestRunner.class)
public class FindHomeFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = Device.start();
    }

    /** Publishes pearl goods as the seller, then logs the buyer in again. */
    private static String publish(String seller, String buyer, String demand, int times) {
        Device.login(seller);
        Map<String, String> params = new HashMap<>();
        params.put("type", "4");
        params.put("category_id", "401");
        params.put("demand", demand);
        params.put("properties", "[{\"name\":\"Kind\",\"value\":\"Akoya\"}]");
        for (int i = 0; i < times; i++) Device.await(ApiClient.getInstance().uploadGoods(params, new HashMap<>()));
        Device.login(buyer);
        return demand;
    }

    private static boolean shows(Activity activity, String text) {
        return Device.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** The first visible view under the root that passes the test. */
    private static View find(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    private static View page(Activity main, int id) {
        return find(main.findViewById(R.id.view_pager), v -> v.getId() == id);
    }

    private static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Device.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
        }
        return null;
    }

    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getResources().getDisplayMetrics().density * 200;
        for (int step = 0; step <= 3; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 50, action, 10, 1 + y * Math.min(step, 2) / 2, 0));
        }
    }

    @Test
    public void feedShowsMenuTabsRefreshesAndOpensGoods() {
        String first = publish("13950000001", "13950000002", "Feed pearls " + System.nanoTime(), 1);
        APP.getInstance().getUserInfo().setMenus(null);   // no cached tabs: the feed asks the server
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitUntil("the goods in the feed", () -> shows(main, first));
        assertEquals(Arrays.asList("Recommended", "Gold", "Diamond", "Jade", "Pearl"), Device.texts(main.findViewById(R.id.tab_layout)));
        withText(main.findViewById(R.id.tab_layout), "Pearl").performClick();
        Device.waitUntil("the pearl tab's goods", () -> rowWith((RecyclerView) page(main, R.id.recyclerView), first) != null);

        String pulled = publish("13950000001", "13950000002", "Pulled pearls " + System.nanoTime(), 1);
        pull(page(main, R.id.refreshView));
        Device.waitUntil("the pulled goods", () -> shows(main, pulled));

        // a publish_success broadcast refreshes the shown tab, and three minutes later a rating is asked for
        String sent = publish("13950000001", "13950000002", "Broadcast pearls " + System.nanoTime(), 1);
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("publish_success"));
        Device.waitUntil("the broadcast goods", () -> shows(main, sent));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(main.getString(R.string.rating_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        while (shadowOf(main).getNextStartedActivity() != null) ;
        rowWith((RecyclerView) page(main, R.id.recyclerView), first).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void netErrorRetriesFooterRetriesAndListEnds() throws Exception {
        publish("13950000003", "13950000004", "Paged pearls", 21);
        server.stop();
        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Device.waitUntil("the net error", () -> shows(main, main.getString(R.string.key_net_error)));
        } finally {
            server.start();
        }
        withText(main.findViewById(R.id.view_pager), main.getString(R.string.load_retry)).performClick();
        RecyclerView list = (RecyclerView) page(main, R.id.recyclerView);
        Device.waitUntil("the first page and its footer", () -> list.getChildCount() == 21);

        server.stop();
        try {
            list.scrollBy(0, 1_000_000);
            Device.waitUntil("the failed footer", () -> shows(main, main.getString(R.string.key_foot_fail)));
        } finally {
            server.start();
        }
        rowWith(list, main.getString(R.string.key_foot_fail)).performClick();
        Device.waitUntil("the second page", () -> list.getChildCount() > 21);
        Device.waitUntil("the end of the list", () -> {
            list.scrollBy(0, 1_000_000);
            return shows(main, main.getString(R.string.key_foot_end));
        });
    }
}
