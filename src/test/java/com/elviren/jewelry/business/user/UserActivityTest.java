package com.elviren.jewelry.business.user;

import static com.elviren.jewelry.business.user.UserScreens.click;
import static com.elviren.jewelry.business.user.UserScreens.shows;
import static com.elviren.jewelry.business.user.UserScreens.tapRow;
import static com.elviren.jewelry.business.user.UserScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.ralvetix.business.find.ui.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Job 13: the profile's counters and links, and the two history lists. */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    @Before
    public void setUp() {
        Device.start();
    }

    @Test
    public void profileCountsMyFindsAndQuotesAndListsThem() {
        Device.login("13900001301");
        String theirs = UserScreens.publish();
        Device.login("13900001302");
        String mine = UserScreens.publish();
        UserScreens.quote(theirs, "350");
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        Device.waitUntil("the counters", () -> {
            List<String> texts = Device.texts(user.getWindow().getDecorView());
            int i = texts.indexOf("Finds");
            return i >= 2 && texts.subList(i - 2, i).equals(Arrays.asList("1", "1"));
        });
        assertTrue(Device.texts(user.getWindow().getDecorView()).contains("User 1302\n13900001302"));

        click(text(user, "My finds"));
        MyPriceGoodsActivity finds = Device.next(user, MyPriceGoodsActivity.class);
        Device.waitUntil("my find", () -> shows(finds, "Gold ring"));
        tapRow(finds.binding.recyclerView.getChildAt(0));
        assertEquals(mine, shadowOf(finds).getNextStartedActivity().getStringExtra("id"));

        click(text(user, "My quotes"));
        MyPriceGoodsActivity quotes = Device.next(user, MyPriceGoodsActivity.class);
        Device.waitUntil("my quote", () -> shows(quotes, "Hand made"));
        assertTrue(Device.texts(quotes.binding.recyclerView).toString(), shows(quotes, "350 yuan/pcs"));
        tapRow(quotes.binding.recyclerView.getChildAt(0));
        Intent detail = shadowOf(quotes).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(theirs, detail.getStringExtra("id"));
    }

    @Test
    public void emptyHistorySaysSoAndFindsComeTwentyAPage() {
        Device.login("13900001303");
        MyPriceGoodsActivity quotes = open(0);
        Device.waitUntil("the empty hint", () -> shows(quotes, quotes.getString(R.string.user_empty)));
        for (int i = 0; i < 21; i++) UserScreens.publish();
        MyPriceGoodsActivity finds = open(1);
        Device.waitUntil("the first page", () -> finds.binding.recyclerView.getChildCount() == 21); // 20 rows and the footer
        assertTrue(!shows(finds, finds.getString(R.string.user_empty)));
        finds.binding.recyclerView.scrollTo(0, 100_000);
        Device.waitUntil("the second page", () -> finds.binding.recyclerView.getChildCount() == 22);
    }

    private static MyPriceGoodsActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPriceGoodsActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MyPriceGoodsActivity.class, intent).setup().get();
    }
}
