/*
 * Drives MainActivity's Find tab under Robolectric against the ApiServer that Device.start runs.
 * Goods are published through Device, the activity is built, and each step waits with
 * Device.waitUntil until the expected text or view shows. The first test covers the menu tabs, a
 * row's photo, pull-to-refresh, the publish_success broadcast, the rating dialog and opening a
 * row. The other two stop the server to force network errors and restart it in a finally block, so
 * later steps and tests can reach it again.
 */
package com.ralvetix.business.find.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.stubserver.ApiServer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvetix.shop.business.main.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The Find tab of MainActivity, its menu tabs and their paged goods lists. */
@RunWith(RobolectricTestRunner.class)
public class FindHomeFragmentTest {
    /**
     * Kept so a test can stop it to make every request fail; each stop is paired with a start in a
     * finally block.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Device.start();
    }

    /** Publishes gold rings as the seller, then logs the buyer in again. */
    private static String publish(String seller, String buyer, String demand, int times) {
        // The same demand is published times times, so publish(..., 21) leaves 21 goods with one
        // text; the demand is returned so callers can look for it.
        for (int i = 0; i < times; i++) Device.publish(seller, demand);
        Device.login(buyer);
        return demand;
    }

    private static View page(Activity main, int id) {
        // The pager can hold more than one page with the same id, so the isShown check picks the
        // one on the visible tab.
        return Device.find(main.findViewById(R.id.view_pager), v -> v.getId() == id && v.isShown());
    }

    private static View rowWith(RecyclerView list, String text) {
        // Only attached children are searched, and the text need only be contained in a row's
        // text; rows scrolled away are missed, and null means none matched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Device.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void feedShowsMenuTabsRefreshesAndOpensGoods() {
        // The nanoTime suffix keeps this demand apart from goods that other tests publish on the
        // same server.
        String first = publish("13950000001", "13950000002", "Feed rings " + System.nanoTime(), 1);
        APP.getInstance().getUserInfo().setMenus(null);   // no cached tabs: the feed asks the server
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitUntil("the goods in the feed", () -> Device.shows(main, first));
        assertEquals(Arrays.asList("Recommended", "Gold", "Diamond", "Jade", "Pearl"), Device.texts(main.findViewById(R.id.tab_layout)));
        Device.text(main, "Gold").performClick();
        Device.waitUntil("the gold tab's goods", () -> rowWith((RecyclerView) page(main, R.id.recyclerView), first) != null);
        // The photo view is found once and polled below; the wait ends when its drawable is a
        // BitmapDrawable.
        View photo = Device.find(rowWith((RecyclerView) page(main, R.id.recyclerView), first), v -> v instanceof SimpleDraweeView);
        Device.waitUntil("the row's photo", () -> ((SimpleDraweeView) photo).getDrawable() instanceof BitmapDrawable);

        String pulled = publish("13950000001", "13950000002", "Pulled rings " + System.nanoTime(), 1);
        Device.pull(page(main, R.id.refreshView));
        Device.waitUntil("the pulled goods", () -> Device.shows(main, pulled));

        // a publish_success broadcast refreshes the shown tab, and three minutes later a rating is asked for
        String sent = publish("13950000001", "13950000002", "Broadcast rings " + System.nanoTime(), 1);
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("publish_success"));
        Device.waitUntil("the broadcast goods", () -> Device.shows(main, sent));
        // Moving the looper clock on three minutes runs the delayed task that raises the rating
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(main.getString(R.string.rating_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        while (shadowOf(main).getNextStartedActivity() != null) ;
        rowWith((RecyclerView) page(main, R.id.recyclerView), first).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aBroadcastBeforeAnyTabRefreshesNothing() throws Exception {
        Device.login("13950000005");
        APP.getInstance().getUserInfo().setMenus(null); // no cached tabs, and the server cannot be asked for them
        server.stop();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Device.waitUntil("the net error", () -> main.getString(R.string.key_net_error).equals(ShadowToast.getTextOfLatestToast()));
            LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("publish_success"));
            // LocalBroadcastManager delivers through the main looper, so the looper is idled
            // before the tabs are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(Device.texts(main.findViewById(R.id.tab_layout)).isEmpty());
        } finally {
            server.start();
        }
    }

    @Test
    public void netErrorRetriesFooterRetriesAndListEnds() throws Exception {
        // 21 goods: the first page fills the list to 21 children, 20 rows and its footer, leaving
        // one good for the second page.
        publish("13950000003", "13950000004", "Paged rings", 21);
        server.stop();
        // Declared outside the try so the activity built while the server is down can still be
        // used after the server is restarted.
        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Device.waitUntil("the net error", () -> Device.shows(main, main.getString(R.string.key_net_error)));
        } finally {
            server.start();
        }
        Device.text(main, main.getString(R.string.load_retry)).performClick();
        RecyclerView list = (RecyclerView) page(main, R.id.recyclerView);
        Device.waitUntil("the first page and its footer", () -> list.getChildCount() == 21);

        server.stop();
        try {
            // A scroll far past the end brings the footer into view and asks for the next page
            // while requests fail.
            list.scrollBy(0, 1_000_000);
            Device.waitUntil("the failed footer", () -> Device.shows(main, main.getString(R.string.key_foot_fail)));
        } finally {
            server.start();
        }
        // The failed footer is a row of the list, so rowWith finds it by its text, and clicking it
        // retries the page.
        rowWith(list, main.getString(R.string.key_foot_fail)).performClick();
        Device.waitUntil("the second page", () -> list.getChildCount() > 21);
        // Each poll scrolls again, because the second page adds rows that push the footer down
        // before the end footer can show.
        Device.waitUntil("the end of the list", () -> {
            list.scrollBy(0, 1_000_000);
            return Device.shows(main, main.getString(R.string.key_foot_end));
        });
    }
}
