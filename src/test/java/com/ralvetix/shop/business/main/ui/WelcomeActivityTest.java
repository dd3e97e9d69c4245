/*
 * Tests WelcomeActivity's splash screen. Its countdown runs on a TestScheduler installed as the
 * RxAndroid main-thread scheduler, and tearDown removes it again. Logged out, the label goes from
 * "Skip 3" to "Skip 2" with nothing started, and after three seconds LoginActivity starts and the
 * splash finishes. Logged in, tapping time_tv opens MainActivity at once. The ad test follows
 * three launches. The first stores the ad as JSON under the "screen" preference without showing
 * it. The second still hides the ad while its picture is fetched into ImageLoader's cache. The
 * third shows it, and a tap opens its goods; once endTime has passed, the ad is hidden again.
 */
package com.ralvetix.shop.business.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.main.LoginActivity;
import com.elviren.jewelry.business.main.module.AdItem;
import com.elviren.jewelry.util.GsonHolder;
import com.elviren.jewelry.util.ImageLoader;
import com.elviren.jewelry.util.PrefsUtil;
import com.ralvetix.business.find.ui.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Before
    public void setUp() {
        Device.start();
    }

    @After
    public void tearDown() {
        // Resetting the plugins stops the TestScheduler from reaching later tests in the same run.
        RxAndroidPlugins.reset();
    }

    @Test
    public void countsDownThenOpensLoginWhenLoggedOut() {
        TestScheduler clock = new TestScheduler(); // the countdown's seconds
        // The handler returns clock whatever scheduler it is given, so the main-thread scheduler
        // becomes clock.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> clock);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // triggerActions runs only the actions due at time zero, so "Skip 3" shows before any time
        // passes.
        clock.triggerActions();
        assertTrue(Device.texts(welcome.getWindow().getDecorView()).contains("Skip 3"));
        // After one second the label reads "Skip 2" and no activity has started.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(Device.texts(welcome.getWindow().getDecorView()).contains("Skip 2"));
        assertTrue(shadowOf(welcome).peekNextStartedActivity() == null);
        // These two seconds bring the total to three, which ends the countdown.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        Device.next(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void skipOpensMainAtOnceWhenLoggedIn() {
        Device.login("13931100101");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // time_tv is the skip label that shows the countdown.
        welcome.findViewById(R.id.time_tv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void loggedInLaunchRefreshesAndShowsTheStoredAdOnLaterLaunches() {
        Device.publish("13931100102", "A plain ring"); // the server offers the newest goods with a photo as the splash ad
        Device.login("13931100103");
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The test waits for three things: a non-empty item list, a set config and a non-empty
        // "screen" preference.
        Device.waitUntil("user, config, types and ad", () -> !APP.getInstance().getItems().isEmpty()
                && APP.getInstance().getConfig() != null && !"".equals(PrefsUtil.getValue(first, "screen", "")));
        AdItem ad = GsonHolder.getInstance().getGson().fromJson((String) PrefsUtil.getValue(first, "screen", ""), AdItem.class);
        // The first launch only stores the ad, so the picture view stays hidden.
        assertEquals(View.GONE, image(first).getVisibility()); // stored for the next launch only
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in a one-slot array
        // that the lambda can write to.
        Device.waitUntil("the countdown's end", () -> (next[0] = shadowOf(first).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        // next launch: the ad is not cached yet, so its picture is fetched and the texts show
        assertEquals(View.GONE, image(Robolectric.buildActivity(WelcomeActivity.class).setup().get()).getVisibility());
        // The second launch also hid the image; it is ready once ad.pic is in ImageLoader's cache.
        Device.waitUntil("the ad's picture cached", () -> ImageLoader.isImageCached(ad.pic));

        // the launch after shows it; tapping it opens its goods
        WelcomeActivity third = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The third launch finds both the stored ad and its cached picture.
        assertEquals(View.VISIBLE, image(third).getVisibility());
        image(third).performClick();
        Intent goods = shadowOf(third).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(ad.id, goods.getStringExtra("id"));

        // an expired ad is not shown, cached or not
        ad.endTime = (int) (System.currentTimeMillis() / 1000 - 1);
        // endTime is in epoch seconds, so now minus 1 is already past; the rewritten preference
        // must hide the ad although its picture is cached.
        PrefsUtil.putValue(third, "screen", GsonHolder.getInstance().getGson().toJson(ad));
        assertEquals(View.GONE, image(Robolectric.buildActivity(WelcomeActivity.class).setup().get()).getVisibility());
    }

    /** The ad picture: the first view of the splash layout. */
    private static View image(WelcomeActivity activity) {
        // The first child of the content frame is the layout root, and its first child is the ad
        // picture.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }
}
