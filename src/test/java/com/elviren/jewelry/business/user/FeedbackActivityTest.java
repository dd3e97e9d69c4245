package com.elviren.jewelry.business.user;

import static com.elviren.jewelry.business.user.UserScreens.click;
import static com.elviren.jewelry.business.user.UserScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.business.message.model.MsgItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 16: feedback with a type, a text and photos. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() {
        Device.start();
    }

    @Test
    public void sendsTypeTextAndPhotoOnceBothAreGiven() throws Exception {
        Device.login("13900001601");
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        click(text(user, "Feedback"));
        FeedbackActivity feedback = Device.next(user, FeedbackActivity.class);
        feedback.binding.editText.setText("The list does not refresh");
        Device.waitUntil("bindings", () -> !feedback.binding.e());
        assertFalse(feedback.binding.submitButton.isEnabled()); // no type chosen yet
        feedback.binding.spinner.setSelection(1);
        Device.waitUntil("submit enabled", () -> feedback.binding.submitButton.isEnabled());
        feedback.binding.editText.setText("  ");
        Device.waitUntil("submit disabled", () -> !feedback.binding.submitButton.isEnabled());
        feedback.binding.editText.setText("The list does not refresh");

        click(addTile(feedback));
        UserScreens.pickPhotos(feedback, 1);
        assertEquals(2, feedback.binding.recyclerView.getChildCount()); // the photo and the add tile
        click(feedback.binding.submitButton);
        Device.waitUntil("the thanks", () -> feedback.getString(R.string.user_feedback_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());
        List<MsgItem> messages = Device.await(ApiClient.getInstance().getMessages());
        assertTrue(messages.stream().anyMatch(m -> "Feedback received".equals(m.title)));
    }

    @Test
    public void atMostNinePhotosThenTheAddTileGoes() throws Exception {
        Device.login("13900001602");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(addTile(feedback));
        UserScreens.pickPhotos(feedback, 4);
        click(addTile(feedback));
        UserScreens.pickPhotos(feedback, 9); // the picker is asked for 5 more and keeps 5
        assertEquals(9, feedback.binding.recyclerView.getChildCount());
        View last = feedback.binding.recyclerView.getChildAt(8);
        assertTrue(last.findViewById(R.id.delete_iv).isShown()); // a photo, not the add tile
    }

    private static View addTile(FeedbackActivity feedback) {
        ViewGroup grid = feedback.binding.recyclerView;
        return grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.image);
    }
}
