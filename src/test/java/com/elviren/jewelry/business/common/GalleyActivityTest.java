/*
 * Drives the photo gallery screen under Robolectric the way a user would. It logs a user in,
 * collects the picture URLs of the goods types from the API, opens the gallery at index 1, and
 * then swipes, zooms and taps with synthetic touch events. The touch helpers send one event at a
 * time and advance the paused main looper after each one, so gesture handling sees real spacing
 * between down, move and up. A local broadcast receiver for the "galley" action captures the
 * position the gallery reports as it closes, and the test checks it against the page the user
 * ended on.
 */
package com.elviren.jewelry.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.elviren.jewelry.widget.zoomable.ZoomableDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GalleyActivityTest {

    /**
     * Builds a single-pointer event at x with a fixed y of 200 and no meta state, using one
     * timestamp for both down time and event time. It then runs 40 ms of main-looper time, so work
     * posted by the view (scroll frames, tap timeouts) happens before the next event arrives.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
    }

    /**
     * A down and an up at x=100, separated by the 40 ms idle in touch. Two calls in a row
     * therefore land about 80 ms apart, which the test relies on being read as a double tap.
     */
    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 100);
        touch(view, MotionEvent.ACTION_UP, 100);
    }

    /**
     * Returns child 0 of the first visible page container, cast to ZoomableDraweeView, or null
     * when no page is visible. It assumes each pager child is a ViewGroup that holds the photo
     * view first.
     */
    private static ZoomableDraweeView shownPhoto(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (ZoomableDraweeView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            }
        }
        return null;
    }

    @Test
    public void swipeZoomAndBackReturnsThePosition() {
        Device.start();
        Device.login("13900001801");
        ArrayList<String> urls = new ArrayList<>();
        // Each goods type's pic becomes one gallery page, so there must be at least three types
        // for page 2 to exist after the swipe.
        for (GoodsItem type : Device.await(ApiClient.getInstance().getTypes())) urls.add(type.pic);
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous receiver write the result back. It stays -1 if no
        // broadcast arrives, and -1 is also the default when the intent has no "position".
        int[] returned = {-1};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                returned[0] = intent.getIntExtra("position", -1);
            }
        }, new IntentFilter("galley"));
        // setup() creates, starts and resumes the screen; the "index" extra picks the page the
        // pager opens on.
        GalleyActivity galley = Robolectric.buildActivity(GalleyActivity.class,
                new Intent(app, GalleyActivity.class).putExtra("urls", urls).putExtra("index", 1)).setup().get();
        ViewPager pager = galley.findViewById(R.id.goods_image_vp);
        assertEquals(1, pager.getCurrentItem());
        // the user waits for the photos to show (the spinners go, the photos fade in)
        Device.waitUntil("the photos to load", () -> Device.find(pager, v -> v instanceof ProgressBar && v.getVisibility() == View.VISIBLE) == null);
        // Extra looper time after the spinners are gone lets the fade-in finish, so the swipe
        // starts from a settled pager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // a swipe to the left shows the next photo
        touch(pager, MotionEvent.ACTION_DOWN, 300);
        // The moves go 100 px and then 140 px to the left, past the touch slop, so the pager
        // drags. The up at x=40 ends 260 px left of the down, enough to settle on the next page: 1
        // becomes 2.
        touch(pager, MotionEvent.ACTION_MOVE, 200);
        touch(pager, MotionEvent.ACTION_MOVE, 60);
        touch(pager, MotionEvent.ACTION_UP, 40);
        assertEquals(2, pager.getCurrentItem());

        // a double tap zooms in, a tap zooms back out, a tap at full view leaves with the position
        ZoomableDraweeView photo = shownPhoto(pager);
        // Two taps form the double tap; the 500 ms idle then lets the zoom reach its target scale
        // of 2.
        tap(photo);
        tap(photo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2f, photo.getZoomableController().getScale(), 0.01f);
        // A single tap while zoomed brings the scale back to 1. The longer idle covers the
        // zoom-out and the wait needed to tell a lone tap from the first half of a double tap.
        tap(photo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1f, photo.getZoomableController().getScale(), 0.01f);
        // At scale 1 the zoom-out tap must not have closed the screen; only a tap at full view
        // leaves.
        assertFalse(galley.isFinishing());
        tap(photo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(galley.isFinishing());
        // The reported position is the page after the swipe, not the starting index.
        assertEquals(2, returned[0]);
    }
}
