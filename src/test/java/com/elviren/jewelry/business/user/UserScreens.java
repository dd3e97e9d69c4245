package com.elviren.jewelry.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.base.TakePhotoActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** What the user-area tests share: taps, texts on screen, goods and quotes arranged through ApiClient, a picked photo. */
final class UserScreens {
    private UserScreens() {
    }

    static void click(View view) {
        assertTrue("clickable " + view, view != null && (view.performClick() || view.isClickable()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Taps the row's click target: the row or the first view under it that listens. */
    static void tapRow(View row) {
        click(listening(row));
    }

    private static View listening(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = listening(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The shown text view with exactly this text, or null. */
    static TextView text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(Activity activity, String text) {
        return text(activity, text) != null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Publishes a gold ring (type 1, category 101) as the logged-in user; gives its id. */
    static String publish() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("category_id", "101");
        params.put("properties", "[{\"name\":\"Purity\",\"value\":\"18K\"},{\"name\":\"Weight\",\"value\":\"5\"}]");
        return Device.await(ApiClient.getInstance().uploadGoods(params, Collections.emptyMap())).getData().id;
    }

    static void quote(String goodsId, String price) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("price", price);
        params.put("notes", "Hand made");
        params.put("properties", "[{\"name\":\"Weight\",\"value\":\"5\"}]");
        Device.await(ApiClient.getInstance().uploadPrice(params, Collections.emptyMap()));
    }

    /** Answers the photo picker the screen opened: storage granted, n PNGs picked in the system's gallery. */
    static void pickPhotos(Activity screen, int n) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TakePhotoActivity take = Device.next(screen, TakePhotoActivity.class);
        click(take.findViewById(R.id.picture));
        Intent pick = shadowOf(take).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File png = new File(take.getCacheDir(), "picked" + i + ".png");
            Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0));
            if (i == 0) clip = ClipData.newRawUri("", Uri.fromFile(png));
            else clip.addItem(new ClipData.Item(Uri.fromFile(png)));
        }
        Intent data = new Intent().setData(clip.getItemAt(0).getUri());
        if (n > 1) data.setClipData(clip);
        shadowOf(take).receiveResult(pick, Activity.RESULT_OK, data);
        assertTrue(take.isFinishing());
        shadowOf(screen).receiveResult(take.getIntent(), shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
