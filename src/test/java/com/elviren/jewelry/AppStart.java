/*
 * Runs the app from its launcher entry under Robolectric and prints what each of the first two
 * screens shows. start() starts the local ApiServer and resolves the launcher activity from the
 * package manager, then builds it. It waits up to ten seconds for that screen to start another
 * activity and builds that one too. show() prints each screen's class name and visible texts.
 */
package com.elviren.jewelry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the API stand-in starts, Robolectric has created APP from the manifest, the
 * launcher activity is launched, its countdown runs, and the next screen is launched. Prints each
 * screen and its visible texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Device.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName with asSubclass throws at once if the launcher component is not an
        // Activity.
        Activity screen = show(Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get());
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it saw; getNextStartedActivity
        // also takes it off the queue of started intents.
        Device.waitUntil("the next screen", () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        show(Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get());
    }

    private static Activity show(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + Device.texts(activity.getWindow().getDecorView()));
        return activity;
    }
}
