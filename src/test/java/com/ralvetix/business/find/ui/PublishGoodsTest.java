/*
 * Walks the publishing flow under Robolectric: the main screen's guide, the add menu, the type's
 * guide, the form, and the city and photo pickers, ending on the success page and the goods in the
 * feed. A form row is reached by finding its model item in publish.items with first, cityItem or
 * property, then taking the RecyclerView child at the same index with row. input and red then look
 * inside that row. The other tests open the form directly with openForm and check missing rows,
 * the photo limit, a server refusal and load errors.
 */
package com.ralvetix.business.find.ui;

import static com.elviren.jewelry.Device.click;
import static com.elviren.jewelry.Device.find;
import static com.elviren.jewelry.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.common.CityPickerActivity;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.leader.PublishLeader1Activity;
import com.elviren.jewelry.business.leader.PublishLeader2Activity;
import com.elviren.jewelry.business.leader.PublishLeader3Activity;
import com.elviren.jewelry.business.find.model.GoodsBean;
import com.elviren.jewelry.business.find.viewmodel.CityItem;
import com.elviren.jewelry.business.find.viewmodel.DemandItem;
import com.elviren.jewelry.business.find.viewmodel.PhotoGridItem;
import com.elviren.jewelry.business.find.viewmodel.PropertyItem;
import com.elviren.jewelry.stubserver.ApiServer;
import com.elviren.jewelry.util.PrefsUtil;
import com.ralvetix.shop.business.main.ui.AddMenuActivity;
import com.ralvetix.shop.business.main.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.function.Predicate;

/** Publish goods with photos from the main screen, through the guides, the form and the pickers. */
@RunWith(RobolectricTestRunner.class)
public class PublishGoodsTest {
    /**
     * Kept so a test can stop it before a screen loads.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Device.start();
        // Granted for every test, so the photo and camera flows are not stopped by permission
        // requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void publishesGoodsWithPhotosAndFindsThemInTheFeed() {
        Device.login("13900001001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each guide opens as its own activity and is dismissed with Got it before the screen
        // behind it is used.
        click(text(Device.next(main, PublishLeader1Activity.class), "Got it"));
        // The publish types must be loaded before the add menu can list Gold.
        Device.waitUntil("the publish types", () -> !APP.getInstance().getItems().isEmpty());
        // Class equality takes a plain ImageView in the toolbar and skips its subclasses.
        click(find(main.findViewById(R.id.toolbar), v -> v.getClass() == ImageView.class));
        AddMenuActivity menu = Device.next(main, AddMenuActivity.class);
        click(text(Device.next(menu, PublishLeader2Activity.class), "Got it"));
        click((View) text(menu, "Gold").getParent());
        PublishBaseActivity publish = Device.next(menu, PublishBaseActivity.class);
        // The add menu finishes once the form is open.
        assertTrue(menu.isFinishing());
        click(text(Device.next(publish, PublishLeader3Activity.class), "Got it"));
        fill(publish, "2");
        // The second CityItem row is the city; the first holds the amount field that fill writes
        // into.
        click(row(publish, cityItem(publish, 1)).findViewById(R.id.action_text));
        CityPickerActivity city = Device.next(publish, CityPickerActivity.class);
        // Confirm is pressed only after the provinces show, so a city is returned;
        // cityPickerClosedWithoutItsProvincesGivesNoCity covers the case where they never load.
        Device.waitUntil("the provinces", () -> ((NumberPicker) city.findViewById(R.id.numberPicker)).getDisplayedValues() != null);
        click(text(city, city.getString(R.string.key_confirm)));
        Device.returnResult(city, publish);
        // Whichever city the picker returned must appear in the city row.
        String chosen = shadowOf(city).getResultIntent().getStringExtra("city");
        assertTrue(Device.texts(row(publish, cityItem(publish, 1))).contains(chosen));

        // With an empty grid the picker is asked for 9 photos, and one is picked.
        assertEquals(9, addPhotos(publish, 1));
        click(text(publish, "Publish"));
        PublishSuccessActivity success = Device.next(publish, PublishSuccessActivity.class);
        assertTrue(publish.isFinishing());
        assertTrue(Device.texts(success.getWindow().getDecorView()).containsAll(Arrays.asList(
                success.getString(R.string.find_publish_success), "This page closes in 5 s")));
        // Goods published here must come back through the main screen's feed, with their category
        // and demand text.
        Device.waitUntil("the goods in the feed", () -> Device.shows(main, "Gold ring       A plain ring"));
        GoodsBean goods = Device.await(ApiClient.getInstance().getGoodsDetail(success.getIntent().getStringExtra("id")));
        // Expects one image, amount 2, the picked city, the demand, and the two chosen properties
        // in their order.
        assertEquals(Arrays.asList(1, "2", chosen, "A plain ring", "[Purity=18K, Weight=5.2]"), Arrays.asList(goods.images.size(),
                goods.number, goods.address, goods.demand, goods.properties.stream().map(p -> p.name + "=" + p.value.getAsString()).collect(Collectors.toList()).toString()));
        // Rx times each further tick of its interval by the wall clock, which stands still while the looper's clock
        // is moved on: the 5 ticks come at 1, 3, 6, 10 and 15 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(success.isFinishing());
    }

    @Test
    public void cityPickerClosedWithoutItsProvincesGivesNoCity() {
        server.stop(); // the provinces cannot be loaded
        CityPickerActivity city = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        click(text(city, city.getString(R.string.key_confirm)));
        // Confirm still closes the picker but sets no result intent.
        assertTrue(city.isFinishing());
        assertNull(shadowOf(city).getResultIntent());
    }

    @Test
    public void marksMissingRowsRedAndShowsTheServersRefusal() {
        Device.login("13900001002");
        // Type 1 is the one whose categories include Gold ring and Gold necklace.
        PublishBaseActivity publish = openForm(1);
        Device.waitUntil("the categories", () -> !publish.items.isEmpty());
        click(text(publish, "Publish"));
        assertEquals(publish.getString(R.string.find_missing), ShadowToast.getTextOfLatestToast());
        // With nothing filled, the category row and the first CityItem, the amount, turn red; the
        // city row does not.
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(red(row(publish, publish.items.get(0))),
                red(row(publish, cityItem(publish, 0))), red(row(publish, cityItem(publish, 1)))));
        click(text(publish, "Gold necklace"));
        assertTrue(Device.texts(publish.binding.recyclerView).toString().contains("Length"));
        click(text(publish, "Gold necklace")); // the row's header opens the choice again
        click(text(publish, "Gold ring"));
        String form = Device.texts(publish.binding.recyclerView).toString();
        // Choosing another category swaps the property rows: the necklace's Length goes and Ring
        // size comes.
        assertTrue(form, form.contains("Ring size") && !form.contains("Length"));
        click(text(publish, "Publish"));
        // With a category chosen but no properties, Purity and Weight are red while Ring size is
        // not.
        assertEquals(Arrays.asList(false, true, true, false), Arrays.asList(red(row(publish, publish.items.get(0))),
                red(row(publish, property(publish, "Purity"))), red(row(publish, property(publish, "Weight"))),
                red(row(publish, property(publish, "Ring size")))));
        // An amount of 0 gets past the form's own checks to the server, which refuses it with its
        // own message.
        fill(publish, "0");
        click(text(publish, "Publish"));
        Device.waitUntil("the refusal", () -> "The quantity must be a whole number".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal starts nothing and leaves the form open.
        assertTrue(shadowOf(publish).getNextStartedActivity() == null && !publish.isFinishing());
    }

    @Test
    public void takesAtMostNinePhotosAndDeletingOneBringsTheAddTileBack() {
        Device.login("13900001003");
        PublishBaseActivity publish = openForm(1);
        Device.waitUntil("the categories", () -> !publish.items.isEmpty());
        addPhotos(publish, 1);
        // After one photo the picker is asked for 8, that is 9 minus the one held.
        assertEquals(8, addPhotos(publish, 8));
        View grid = row(publish, first(publish, PhotoGridItem.class));
        // A full grid: nine photos, each with a shown delete icon, and no add tile beyond the nine
        // images.
        assertEquals(9, count(grid, v -> v.getId() == R.id.delete_iv && v.isShown()));
        assertEquals(9, count(grid, v -> v.getId() == R.id.image));
        click(grid.findViewById(R.id.delete_iv));
        grid = row(publish, first(publish, PhotoGridItem.class));
        assertEquals(8, count(grid, v -> v.getId() == R.id.delete_iv && v.isShown()));
        // After a delete, 8 photos show delete icons and the ninth image is the add tile again, so
        // the picker is asked for 9 minus 8, that is 1.
        assertEquals(9, count(grid, v -> v.getId() == R.id.image));
        assertEquals(1, addPhotos(publish, 1));
    }

    @Test
    public void aTypeWithoutCategoriesShowsTheNetworkError() {
        Device.login("13900001004");
        // Type 99 is one for which the server has no categories.
        PublishBaseActivity publish = openForm(99);
        Device.waitUntil("the error", () -> text(publish, publish.getString(R.string.key_net_error)) != null);
    }

    // ---------------------------------------------------------------- helpers

    /** The form of a type as GoodsItem.startPublish opens it, the guide already seen. */
    static PublishBaseActivity openForm(int type) {
        // The extras carry the type, together with the fixed unit pcs and weight label Quantity.
        PrefsUtil.putValue(RuntimeEnvironment.getApplication(), "publish_leader_3", true);
        return Robolectric.buildActivity(PublishBaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishBaseActivity.class)
                .putExtra("type", type).putExtra("unit", "pcs").putExtra("weight", "Quantity")).setup().get();
    }

    /** Chooses a gold ring of 18K and 5.2 g, the amount and a demand text. */
    static void fill(PublishBaseActivity publish, String amount) {
        Device.waitUntil("the categories", () -> !publish.items.isEmpty());
        // The category is chosen only when 18K is not already shown, so fill also works on a form
        // where Gold ring was picked earlier.
        if (text(publish, "18K") == null) click(text(publish, "Gold ring"));
        Device.waitUntil("the properties", () -> text(publish, "18K") != null);
        click(text(publish, "18K"));
        List<String> purity = Device.texts(row(publish, property(publish, "Purity")));
        // The purity row of a gold ring lists 18K but not 22K; on failure the message shows the
        // row's texts.
        assertTrue(purity.toString(), purity.contains("18K") && !purity.contains("22K"));
        // Weight 5.2 is what the published goods later report as Weight=5.2.
        input(publish, property(publish, "Weight")).setText("5.2");
        input(publish, cityItem(publish, 0)).setText(amount);
        input(publish, first(publish, DemandItem.class)).setText("A plain ring");
    }

    /** Taps the add tile and picks n photos in the gallery; gives the count the picker asked for. */
    static int addPhotos(PublishBaseActivity publish, int n) {
        // The add tile is the last view with the image id in the grid, since the photos come
        // before it.
        click(last(row(publish, first(publish, PhotoGridItem.class)), R.id.image));
        return Device.pickPhotos(publish, n);
    }

    static <T> T first(PublishBaseActivity publish, Class<T> type) {
        // Returns the first item of the type in list order; no match fails the test.
        for (ListItem item : publish.items) if (type.isInstance(item)) return type.cast(item);
        throw new AssertionError("no " + type.getSimpleName() + " row");
    }

    static CityItem cityItem(PublishBaseActivity publish, int index) {
        // index counts CityItems only: 0 is the amount row and 1 the city row.
        return (CityItem) publish.items.stream().filter(i -> i instanceof CityItem).toArray()[index];
    }

    static PropertyItem property(PublishBaseActivity publish, String name) {
        // Matched by the property's name; a missing name fails with an AssertionError.
        return (PropertyItem) publish.items.stream().filter(i -> i instanceof PropertyItem && name.equals(((PropertyItem) i).name))
                .findFirst().orElseThrow(AssertionError::new);
    }

    static View row(PublishBaseActivity publish, Object item) {
        // Relies on the RecyclerView's children matching the items one to one from the first,
        // which holds only while every row is laid out and none has scrolled off.
        return publish.binding.recyclerView.getChildAt(publish.items.indexOf(item));
    }

    /** The text field of the item's row. */
    static EditText input(PublishBaseActivity form, Object item) {
        return (EditText) find(row(form, item), v -> v instanceof EditText);
    }

    static View last(View root, int id) {
        View[] found = new View[1];
        // The predicate never matches, so find visits every view, and found keeps the last one
        // with the id in visiting order.
        find(root, v -> { if (v.getId() == id) found[0] = v; return false; });
        return found[0];
    }

    static boolean red(View row) {
        // A row counts as red when any shown TextView in it uses theme_red as its text color.
        int red = row.getContext().getColor(R.color.theme_red);
        return count(row, v -> v instanceof TextView && v.isShown() && ((TextView) v).getCurrentTextColor() == red) > 0;
    }

    static int count(View root, Predicate<View> test) {
        int[] n = new int[1];
        // Counting inside a predicate that always answers false makes find visit the whole tree;
        // the array lets the lambda change the count.
        find(root, v -> { if (test.test(v)) n[0]++; return false; });
        return n[0];
    }
}
