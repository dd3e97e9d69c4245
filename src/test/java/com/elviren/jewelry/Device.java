package com.elviren.jewelry;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.stubserver.ApiServer;

import io.reactivex.Flowable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the device and the network give the app under Robolectric: the API stand-in on this machine
 * (the native library's setting JEWELRY_API_URL points at it), the package's signature, and a main
 * looper that is idled until the screen shows what is expected.
 */
public final class Device {
    private static ApiServer server;

    private Device() {
    }

    /** Starts a new API stand-in (each test gets a server of its own) and gives the package its signature. */
    public static ApiServer start() {
        try {
            if (server != null) {
                server.stop();
            }
            server = new ApiServer(Integer.getInteger("api.port", 18080)).start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[]{new Signature("30820122300d06092a864886f70d0101")};
        return server;
    }

    /** Waits for the first value of an API call (delivered on the main looper); an error fails. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Flowable<T> call) {
        Object[] got = new Object[1];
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
        ApiResponse<UserInfo> response = await(ApiClient.getInstance().login(phone, server.captchaFor(phone)));
        APP.getInstance().setToken(response.token);
        APP.getInstance().setUserInfo(response.getData());
        return response.getData();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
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
        waitUntil(expected.getSimpleName() + " to be started", () ->
                (intent[0] = shadowOf(from).peekNextStartedActivity()) != null);
        intent[0] = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(intent[0].getComponent().getClassName())) {
            fail("started " + intent[0].getComponent().getClassName() + " instead of " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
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
