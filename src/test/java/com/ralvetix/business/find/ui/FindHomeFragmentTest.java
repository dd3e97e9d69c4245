package com.ralvetix.business.find.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.elviren.jewelry.stubserver.ApiServer;
import com.ralvetix.shop.business.main.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Job 5: the Find tab of MainActivity, its menu tabs and paged goods lists. */
@RunWith(RobolectricTestRunner.class)
public class FindHomeFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = Device.start();
    }

    static String publish(String demand) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "4");
        params.put("category_id", "401");
        params.put("demand", demand);
        params.put("properties", "[{\"name\":\"Kind\",\"value\":\"Akoya\"}]");
        Device.await(ApiClient.getInstance().uploadGoods(params, new HashMap<>()));
        return demand;
    }

    static boolean shows(Activity activity, String text) {
        return Device.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** The visible list of the shown tab. */
    static RecyclerView list(Activity activity) {
        return (RecyclerView) visible(activity.findViewById(R.id.view_pager), R.id.recyclerView);
    }

    static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Device.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
        }
        return null;
    }

    static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getResources().getDisplayMetrics().density * 200;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void feedShowsMenuTabsRefreshesAndOpensGoods() {
        Device.login("13950000001");
        String first = publish("Feed pearls " + System.nanoTime());
        Device.login("13950000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitUntil("the goods in the feed", () -> shows(main, first));
        assertTrue(Device.texts(main.findViewById(R.id.tab_layout)).containsAll(java.util.Arrays.asList("Recommended", "Gold", "Pearl")));

        // pull to refresh shows goods published since
        Device.login("13950000001");
        String second = publish("Pulled pearls " + System.nanoTime());
        Device.login("13950000002");
        pull(visible(main.findViewById(R.id.view_pager), R.id.refreshView));
        Device.waitUntil("the pulled goods", () -> shows(main, second));

        // a publish_success broadcast refreshes the shown tab
        Device.login("13950000001");
        String third = publish("Broadcast pearls " + System.nanoTime());
        Device.login("13950000002");
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("publish_success"));
        Device.waitUntil("the broadcast goods", () -> shows(main, third));

        // a row opens its goods
        while (shadowOf(main).getNextStartedActivity() != null) ;
        rowWith(list(main), first).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void netErrorRetriesAndFooterRetriesFailedPage() {
        Device.login("13950000003");
        for (int i = 0; i < 21; i++) publish("Paged pearls " + i);
        Device.login("13950000004");
        server.stop();
        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Device.waitUntil("the net error", () -> shows(main, main.getString(R.string.key_net_error)));
        } finally {
            restart();
        }
        withText(main.findViewById(R.id.view_pager), main.getString(R.string.load_retry)).performClick();
        Device.waitUntil("the first page", () -> list(main).getChildCount() == 21);

        server.stop();
        RecyclerView list = list(main);
        try {
            list.scrollBy(0, 1_000_000);
            Device.waitUntil("the failed footer", () -> shows(main, main.getString(R.string.key_foot_fail)));
        } finally {
            restart();
        }
        rowWith(list, main.getString(R.string.key_foot_fail)).performClick();
        Device.waitUntil("the second page", () -> list.getChildCount() > 21);
    }

    private void restart() {
        try {
            server.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
