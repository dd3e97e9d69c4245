/*
 * Tests the home-tab editor end to end. Each test logs in a user whose menus are set on the server
 * to "0,1,2", opens MainActivity, checks that the tab strip reads Recommended, Gold, Diamond, taps
 * the edit icon and keeps the EditMenuActivity it starts. The grid helpers read the editor's
 * RecyclerView by row position. Chosen tabs come first, then a divider row, then the tabs not
 * chosen, and titles() renders that order as one string. The first test deletes, adds and drags
 * tabs, then backs out and checks that the result code, the new tab strip, APP's cached user and
 * the server's copy all agree. The second checks which rows may be deleted or moved. openEditor
 * must run before any helper, since they all read main and edit.
 */
package com.ralvetix.shop.business.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.elviren.jewelry.business.user.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Editing the home tabs from the Find tab's edit button. */
@RunWith(RobolectricTestRunner.class)
public class EditMenuActivityTest {
    /**
     * Both stay null until openEditor sets them.
     */
    private MainActivity main;
    private EditMenuActivity edit;

    @Before
    public void setUp() {
        Device.start();
    }

    /** Logs in with the home tabs Recommended, Gold, Diamond and opens the tab editor from the Find tab. */
    private void openEditor(String phone) {
        Device.login(phone);
        // The tab strip that results is Recommended, Gold, Diamond, so the ids are Recommended 0,
        // Gold 1 and Diamond 2; the save check below adds Pearl as 4.
        Device.await(ApiClient.getInstance().updateUserType("0,1,2"));
        // The user is fetched again after the change and stored in APP before MainActivity is
        // built.
        APP.getInstance().setUserInfo(Device.await(ApiClient.getInstance().getCurrentUser()));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitUntil("the tabs", () -> tabs().equals(Arrays.asList("Recommended", "Gold", "Diamond")));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Intents started during setup were drained just before this, so the one Device.next reads
        // is the one this click starts.
        main.findViewById(R.id.menu_edit_iv).performClick();
        edit = Device.next(main, EditMenuActivity.class);
    }

    private List<String> tabs() {
        return Device.texts(main.findViewById(R.id.tab_layout));
    }

    private static List<Integer> ids(UserInfo user) {
        return user.getMenus().stream().map(GoodsItem::getId).collect(Collectors.toList());
    }

    private RecyclerView grid() {
        // The grid is taken as the fourth child of the toolbar's parent, so reordering those
        // children breaks every helper below.
        return (RecyclerView) ((ViewGroup) edit.findViewById(R.id.toolbar).getParent()).getChildAt(3);
    }

    private View row(int position) {
        // getChildAt returns only laid-out children, so a position matches the adapter position
        // only while every row is on screen.
        return grid().getChildAt(position);
    }

    /** The grid's titles, the divider as "|". */
    private String titles() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid().getChildCount(); i++) {
            // The divider is the row that contains a menu_tv view; every other row contributes its
            // first text. Six rows give, for example, "Recommended Gold Diamond | Jade Pearl".
            out.append(row(i).findViewById(R.id.menu_tv) != null ? "|" : Device.texts(row(i)).get(0)).append(' ');
        }
        return out.toString().trim();
    }

    /** Presses the title of one row and moves the finger onto another before lifting it. */
    private void drag(int from, int to) {
        View a = row(from), b = row(to);
        // There are three points: the centre of the source row, one pixel past it to start the
        // move, and the centre of the target row.
        float[] xs = {a.getLeft() + a.getWidth() / 2f, a.getLeft() + a.getWidth() / 2f + 1, b.getLeft() + b.getWidth() / 2f};
        float[] ys = {a.getTop() + a.getHeight() / 2f, a.getTop() + a.getHeight() / 2f + 1, b.getTop() + b.getHeight() / 2f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            // The index is capped at 2, so the fourth event, UP, lifts at the target's centre.
            // Event times are t, t+50, t+100 and t+150.
            grid().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], xs[Math.min(i, 2)], ys[Math.min(i, 2)], 0));
            // The condition is always true, so the call serves only for whatever Device.waitUntil
            // does before it checks, between two events.
            Device.waitUntil("the move", () -> true);
        }
    }

    @Test
    public void removeAddAndDragTabsThenFeedSavesThem() {
        openEditor("13950000011");
        assertEquals("Recommended Gold Diamond | Jade Pearl", titles());
        assertTrue(Device.shows(edit, edit.getString(R.string.key_154)));
        // Row 1 is Gold; deleting it moves Gold to the end of the unchosen tabs.
        row(1).findViewById(R.id.delete_iv).performClick();
        assertEquals("Recommended Diamond | Jade Pearl Gold", titles());
        Device.waitUntil("the changed status", () -> Device.shows(edit, edit.getString(R.string.key_158)));
        ((ViewGroup) row(4)).getChildAt(0).performClick();
        // After the delete, rows 0 to 5 are Recommended, Diamond, divider, Jade, Pearl, Gold.
        // Clicking row 4 appends Pearl to the chosen tabs.
        assertEquals("Recommended Diamond Pearl | Jade Gold", titles());
        // Pearl, now chosen at row 2, gains a delete icon; Gold at row 5, unchosen, has none.
        Device.waitUntil("the added tab's delete icon", () -> row(2).findViewById(R.id.delete_iv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(5).findViewById(R.id.delete_iv).getVisibility());
        // Pearl at row 2 is dragged onto Diamond at row 1, and the two swap places.
        drag(2, 1);
        assertEquals("Recommended Pearl Diamond | Jade Gold", titles());

        edit.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Device.returnResult(edit, main);
        Device.waitUntil("the new tabs", () -> tabs().equals(Arrays.asList("Recommended", "Pearl", "Diamond")));
        // 0, 4, 2 is Recommended, Pearl, Diamond in the new order. It is checked both in APP's
        // cached user and in the copy fetched from the server.
        Device.waitUntil("the saved user", () -> ids(APP.getInstance().getUserInfo()).equals(Arrays.asList(0, 4, 2)));
        assertEquals(Arrays.asList(0, 4, 2), ids(Device.await(ApiClient.getInstance().getCurrentUser())));
    }

    @Test
    public void recommendedStaysAndOnlyChosenTabsMoveAmongThemselves() {
        openEditor("13950000012");
        // Recommended at row 0 has no delete icon, chosen Gold at row 1 has one, and unchosen
        // Pearl at row 5 has none.
        assertEquals(View.GONE, row(0).findViewById(R.id.delete_iv).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.delete_iv).getVisibility());
        assertEquals(View.GONE, row(5).findViewById(R.id.delete_iv).getVisibility());
        drag(2, 5);   // a chosen tab is not dropped among the others
        drag(5, 1);   // nor another tab dragged among the chosen
        // The order is unchanged after both drags.
        assertEquals("Recommended Gold Diamond | Jade Pearl", titles());
    }
}
