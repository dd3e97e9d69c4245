/*
 * Tests MainActivity's launch and toolbar. The first test starts it from a goodDetail deep link
 * with notifications turned off. It checks that GoodsDetailActivity and then
 * PublishLeader1Activity are started and that a dialog asks for notifications. It then switches
 * between the Find and IM tabs by their toolbar titles, checks that the unread badge ignores
 * conversation "1156", and opens UserActivity from the avatar. The second test publishes goods as
 * another user, so the logged-in user has a price count above zero, and stores publish_leader_1 as
 * true before launch. Tapping the plus icon then shows PriceGoodsDialog, whose positive button
 * opens AddMenuActivity. After the user quotes and MainActivity restarts, the count is 0 and plus
 * opens AddMenuActivity directly.
 */
package com.ralvetix.shop.business.main.ui;

import static com.elviren.jewelry.business.chat.ChatActivityTest.receive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.leader.PublishLeader1Activity;
import com.elviren.jewelry.business.user.UserActivity;
import com.elviren.jewelry.util.PrefsUtil;
import com.elviren.jewelry.widget.PriceGoodsDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.ralvetix.business.find.ui.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        Device.start();
    }

    @Test
    public void firstRunDeepLinkTabsBadgeAndAvatar() {
        Device.login("13931100301");
        // With notifications off, the launch shows the AlertDialog whose message is asserted
        // below.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // The link's good_id=42 must arrive as the String extra "id" equal to "42".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("chousha://goodDetail?good_id=42"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // The goods-detail intent is queued before the PublishLeader1Activity one, and each
        // getNextStartedActivity call takes the next intent in that order.
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("42", goods.getStringExtra("id"));
        assertEquals(PublishLeader1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Turn on notifications to hear about new prices and messages", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        Device.waitUntil("the Find tab", () -> main.findFragment != null && main.findFragment.isVisible());
        assertTrue(Device.texts(main.binding.toolbar).contains("Jewelry"));
        main.binding.imRb.performClick();
        Device.waitUntil("the IM tab", () -> main.chatFragment != null && main.chatFragment.isVisible() && !main.findFragment.isVisible());
        assertTrue(Device.texts(main.binding.toolbar).contains("Messages"));

        // unread chat messages show on the badge; the system conversation "1156" does not count
        android.widget.TextView badge = (android.widget.TextView) main.binding.bottomView.getChildAt(1);
        // The badge is the second child of bottomView and is hidden before any message arrives.
        assertFalse(badge.isShown());
        Device.waitUntil("the chat login", () -> EMClient.getInstance().isLoggedInBefore());
        receive("77", "hello");
        receive("1156", "hello");
        // Two messages arrive, one of them from "1156", so the badge reads "1".
        Device.waitUntil("the badge", () -> badge.isShown() && badge.getText().toString().equals("1"));

        // The class is compared with ==, so the avatar is the toolbar's view whose class is
        // exactly SimpleDraweeView.
        Device.find(main.binding.toolbar, v -> v.getClass() == SimpleDraweeView.class).performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plusOpensThePickerOrTheWaitingGoods() {
        // The goods id is kept so this test's user can quote on it later.
        String goods = Device.publish("13931100302", "A plain ring"); // another user's open goods wait for this user's price
        Device.login("13931100303");
        PrefsUtil.putValue(RuntimeEnvironment.getApplication(), "publish_leader_1", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The count is read after setup; it must be above zero for the click to reach the dialog
        // branch.
        int waiting = APP.getInstance().getUserInfo().getPriceCount();
        assertTrue(waiting > 0);

        // An exact class match skips SimpleDraweeView, which is an ImageView subclass, so this
        // finds the plus icon rather than the avatar.
        View plus = Device.find(main.binding.toolbar, v -> v.getClass() == ImageView.class);
        plus.performClick();
        PriceGoodsDialog dialog = (PriceGoodsDialog) ShadowDialog.getLatestDialog();
        // The message is built from the count, for example 3 gives "3 goods are waiting for your
        // price".
        assertEquals(waiting + " goods are waiting for your price", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddMenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // once this user has quoted, none waits; back on Main the user is fetched again
        Device.quote(goods, "900", "");
        // The controller cycles through restart and resume, and the test then waits until the
        // refreshed user has a price count of 0.
        controller.pause().stop().restart().start().resume();
        Device.waitUntil("the refreshed user", () -> APP.getInstance().getUserInfo().getPriceCount() == 0);
        // With no goods waiting, the click starts AddMenuActivity with no dialog in between.
        plus.performClick();
        assertEquals(AddMenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
