package com.ralvetix.shop.business.main.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.main.model.GoodsItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Job 6: editing the home tabs from the Find tab's edit button. */
@RunWith(RobolectricTestRunner.class)
public class EditMenuActivityTest {

    @Before
    public void setUp() {
        Device.start();
    }

    /** Logs in with the home tabs 0,1,2 (Recommended, Gold, Diamond) and opens the tab editor from the Find tab. */
    private static EditMenuActivity openEditor(String phone, MainActivity[] main) {
        Device.login(phone);
        Device.await(ApiClient.getInstance().updateUserType("0,1,2"));
        APP.getInstance().setUserInfo(Device.await(ApiClient.getInstance().getCurrentUser()));
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitUntil("the tabs", () -> tabs(main[0]).equals(Arrays.asList("Recommended", "Gold", "Diamond")));
        while (shadowOf(main[0]).getNextStartedActivity() != null) ;
        main[0].findViewById(R.id.menu_edit_iv).performClick();
        return Device.next(main[0], EditMenuActivity.class);
    }

    static List<String> tabs(Activity main) {
        return Device.texts(main.findViewById(R.id.tab_layout));
    }

    static RecyclerView grid(EditMenuActivity edit) {
        return (RecyclerView) ((android.view.ViewGroup) edit.findViewById(R.id.toolbar).getParent()).getChildAt(3);
    }

    /** The titles of the grid, the divider as "|". */
    static String titles(EditMenuActivity edit) {
        RecyclerView grid = grid(edit);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            List<String> texts = Device.texts(grid.getChildAt(i));
            out.append(grid.getChildAt(i).findViewById(R.id.menu_tv) != null ? "|" : texts.get(0)).append(' ');
        }
        return out.toString().trim();
    }

    static void drag(RecyclerView grid, int from, int to) {
        View a = grid.getChildAt(from), b = grid.getChildAt(to);
        long t = SystemClock.uptimeMillis();
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, b.getLeft() + b.getWidth() / 2f, b.getTop() + b.getHeight() / 2f, 0));
        Device.waitUntil("the drag", () -> true);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, b.getLeft() + b.getWidth() / 2f, b.getTop() + b.getHeight() / 2f, 0));
        Device.waitUntil("the drop", () -> true);
    }

    private static void back(MainActivity main, EditMenuActivity edit) {
        edit.onBackPressed();
        ShadowActivity shadow = shadowOf(edit);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        shadowOf(main).receiveResult(edit.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    static View title(EditMenuActivity edit, int position) {
        return ((android.view.ViewGroup) grid(edit).getChildAt(position)).getChildAt(0);
    }

    @Test
    public void removeAddAndDragTabsThenFeedSavesThem() {
        MainActivity[] main = new MainActivity[1];
        EditMenuActivity edit = openEditor("13950000011", main);
        assertEquals("Recommended Gold Diamond | Recommended Gold Diamond Jade Pearl", titles(edit));

        grid(edit).getChildAt(1).findViewById(R.id.delete_iv).performClick();
        assertEquals("Recommended Diamond | Recommended Gold Diamond Jade Pearl Gold", titles(edit));
        title(edit, 7).performClick();
        assertEquals("Recommended Diamond Pearl | Recommended Gold Diamond Jade Gold", titles(edit));
        drag(grid(edit), 2, 1);
        assertEquals("Recommended Pearl Diamond | Recommended Gold Diamond Jade Gold", titles(edit));

        back(main[0], edit);
        Device.waitUntil("the new tabs", () -> tabs(main[0]).equals(Arrays.asList("Recommended", "Pearl", "Diamond")));
        Device.waitUntil("the saved tabs", () -> APP.getInstance().getUserInfo().getMenus().stream()
                .map(GoodsItem::getId).collect(Collectors.toList()).equals(Arrays.asList(0, 4, 2)));
        assertEquals(Arrays.asList(0, 4, 2), Device.await(ApiClient.getInstance().getCurrentUser()).getMenus().stream()
                .map(GoodsItem::getId).collect(Collectors.toList()));
    }

    @Test
    public void recommendedStaysAndOnlyChosenTabsMoveAmongThemselves() {
        MainActivity[] main = new MainActivity[1];
        EditMenuActivity edit = openEditor("13950000012", main);
        assertEquals(View.GONE, grid(edit).getChildAt(0).findViewById(R.id.delete_iv).getVisibility());
        assertEquals(View.VISIBLE, grid(edit).getChildAt(1).findViewById(R.id.delete_iv).getVisibility());
        assertEquals(View.GONE, grid(edit).getChildAt(5).findViewById(R.id.delete_iv).getVisibility());
        drag(grid(edit), 2, 7);   // a chosen tab is not dropped among the others
        drag(grid(edit), 7, 1);   // nor another tab dragged among the chosen
        assertEquals("Recommended Gold Diamond | Recommended Gold Diamond Jade Pearl", titles(edit));
    }
}
