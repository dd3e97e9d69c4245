/*
 * Helpers that drive the app under Robolectric the way a device, a user and a network would.
 * start() replaces the static ApiServer and must run first, because login reads captchas from that
 * server. await and waitUntil turn asynchronous work into blocking steps by idling the main
 * looper, and login, publish and quote are built on await. next, returnResult and pickPhotos move
 * between activities through the intents Robolectric recorded. find, texts and collect walk the
 * view tree.
 */
package com.elviren.jewelry;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.TakePhotoActivity;
import com.elviren.jewelry.business.chat.ChatUserCache;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.stubserver.ApiServer;

import io.reactivex.Flowable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What the device and the network give the app under Robolectric: the API stand-in on this machine
 * (the native library's setting JEWELRY_API_URL points at it), the package's signature, and a main
 * looper that is idled until the screen shows what is expected.
 */
public final class Device {
    /**
     * The current test's server; login asks it for the captcha it sent, so it is null until
     * start() runs.
     */
    private static ApiServer server;

    private Device() {
    }

    /** Starts a new API stand-in (each test gets a server of its own) and gives the package its signature. */
    public static ApiServer start() {
        try {
            // The previous test's server is stopped before a new one is made on the port from the
            // api.port system property, or 18080.
            if (server != null) {
                server.stop();
            }
            server = new ApiServer(Integer.getInteger("api.port", 18080)).start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // as in a new process, no peer lookup waits on an answer that the last test's looper reset dropped
        ReflectionHelpers.<Set<?>>getField(ChatUserCache.getInstance(), "fetching").clear();
        // Writes the fixed signature straight into Robolectric's package record, so code reading
        // the package's signatures finds one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[]{new Signature("30820122300d06092a864886f70d0101")};
        return server;
    }

    /** Waits for the first value of an API call (delivered on the main looper); an error fails. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Flowable<T> call) {
        Object[] got = new Object[1];
        // Both callbacks write the same slot, so the wait ends on the first value or error; the
        // instanceof check then tells them apart. A call that never emits fails after ten seconds.
        call.subscribe(value -> got[0] = value, error -> got[0] = error);
        waitUntil("the API call", () -> got[0] != null);
        if (got[0] instanceof Throwable) {
            throw new AssertionError("API call failed", (Throwable) got[0]);
        }
        return (T) got[0];
    }

    /** Logs in with the phone and the captcha the stand-in sent it; the session is kept as the app keeps it. */
    public static UserInfo login(String phone) {
        await(ApiClient.getInstance().getCaptcha(phone));
        // The captcha is requested first so the server has one to report; the token and user of
        // the answer are then stored on APP.
        ApiResponse<UserInfo> response = await(ApiClient.getInstance().login(phone, server.captchaFor(phone)));
        APP.getInstance().setToken(response.token);
        APP.getInstance().setUserInfo(response.getData());
        return response.getData();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Each pass checks the condition, advances the looper by 100 ms and sleeps 10 ms of real
        // time. The limit is real time. Example: a task posted 5 s ahead runs after 50 passes,
        // about half a second of real time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for the activity to start another one of the expected class, and launches it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] intent = new Intent[1];
        // peek leaves the intent queued, so waiting does not consume it; getNextStartedActivity
        // then takes it, and a later call waits for a newer start.
        waitUntil(expected.getSimpleName() + " to be started", () ->
                (intent[0] = shadowOf(from).peekNextStartedActivity()) != null);
        intent[0] = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(intent[0].getComponent().getClassName())) {
            fail("started " + intent[0].getComponent().getClassName() + " instead of " + expected.getName());
        }
        // setup() runs the lifecycle through resume, so the returned screen is already showing.
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /** Logs in as the owner and publishes a gold ring (type 1, category 101, 2 pcs, 18K, 5 g) with a photo; gives its id. */
    public static String publish(String owner, String demand) {
        login(owner);
        Map<String, String> goods = new HashMap<>();
        goods.put("type", "1");
        goods.put("category_id", "101");
        goods.put("number", "2");
        goods.put("demand", demand);
        goods.put("properties", "[{\"name\":\"Purity\",\"value\":\"18K\"},{\"name\":\"Weight\",\"value\":\"5\"}]");
        // The single photo is sent under the key image0; the id returned is the one in the
        // server's answer.
        return await(ApiClient.getInstance().uploadGoods(goods, Collections.singletonMap("image0", png("ring.png")))).getData().id;
    }

    /** Quotes the price (and a weight of 5) on the goods as the logged-in user. */
    public static void quote(String goodsId, String price, String notes) {
        Map<String, String> quote = new HashMap<>();
        quote.put("goods_id", goodsId);
        quote.put("price", price);
        quote.put("notes", notes);
        quote.put("properties", "[{\"name\":\"Weight\",\"value\":\"5\"}]");
        await(ApiClient.getInstance().uploadPrice(quote, new HashMap<>()));
    }

    /** The system gallery: answers the photo picker the screen opened with n PNG files; gives the count it asked for. */
    public static int pickPhotos(Activity screen, int n) {
        // The screen must already have started TakePhotoActivity, and tapping its picture view
        // must start an ACTION_GET_CONTENT picker.
        TakePhotoActivity take = next(screen, TakePhotoActivity.class);
        click(take.findViewById(R.id.picture));
        Intent pick = shadowOf(take).getNextStartedActivity();
        if (!Intent.ACTION_GET_CONTENT.equals(pick.getAction())) {
            fail("the picker asked for " + pick);
        }
        // The first file is both the intent's data and the clip's first item, and ClipData is
        // attached only when n > 1. Example: n = 3 gives data photo0 and a clip of photo0, photo1,
        // photo2; n = 1 gives the data alone.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(png("photo0.png")));
        for (int i = 1; i < n; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(png("photo" + i + ".png"))));
        }
        Intent data = new Intent().setData(clip.getItemAt(0).getUri());
        if (n > 1) {
            data.setClipData(clip);
        }
        shadowOf(take).receiveResult(pick, Activity.RESULT_OK, data);
        // TakePhotoActivity must have finished on the picker's result, or returnResult fails.
        returnResult(take, screen);
        // Read from the intent TakePhotoActivity was started with; 0 when that extra is absent.
        return take.getIntent().getIntExtra("count", 0);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    public static void returnResult(Activity finished, Activity starter) {
        if (!finished.isFinishing()) {
            fail(finished.getClass().getSimpleName() + " is still open");
        }
        // Matches the result to the request through the finished screen's starting intent, then
        // idles 200 ms so the starter's handling runs.
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Taps the view (it must be there and take taps) and lets the screen answer. */
    public static void click(View view) {
        // performClick is false when no listener ran, so a view that is merely clickable also
        // passes; a null or unclickable view fails.
        if (view == null || !(view.performClick() || view.isClickable())) {
            fail("not clickable: " + view);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Pulls the view down by 200 dp, as a pull to refresh. */
    public static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // Example: at density 2, y is 400 px; the four events go down at y 1, move to 201 and then
        // 401, and lift at 401, 50 ms apart.
        float y = view.getResources().getDisplayMetrics().density * 200;
        for (int step = 0; step <= 3; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 50, action, 10, 1 + y * Math.min(step, 2) / 2, 0));
        }
    }

    /** Whether a visible text of the screen contains the part. */
    public static boolean shows(Activity screen, String part) {
        return texts(screen.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(part));
    }

    /** The shown text view of the screen with exactly this text, or null. */
    public static TextView text(Activity screen, String text) {
        // Matches the whole text, unlike shows(), which accepts a part of it.
        return (TextView) find(screen.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view under the root (the root included) that passes the test, or null. */
    public static View find(View root, Predicate<View> test) {
        // Depth first, parent before children, so the first match in layout order wins.
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static File png(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            // The same fixed bytes are written every time, replacing any file of that name in the
            // cache directory.
            Files.write(file.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", Base64.DEFAULT));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is collected;
        // empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
