package com.android.hellolive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on its host, Robolectric: `mvn -B test -Dtest=AppStart` (not run among the tests).
 * Points the app at the stand-in backend, lets Robolectric create the Application and the manifest's launcher
 * activity, runs the main looper on, and prints and screenshots each activity that comes to the front.
 * -Dstart.seconds=N sets how long it waits for each next screen (default 10).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in backend at " + StandIn.SERVER.url());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity front = Robolectric.buildActivity(launcher, launch).setup().get();
        long end = Long.getLong("start.seconds", 10) * 1000;
        for (int n = 1; front != null; n++) {
            System.out.println("front: " + front.getClass().getName());
            StandIn.run(300);
            StandIn.screenshot(front, n + "-" + front.getClass().getSimpleName());
            Activity[] next = new Activity[1];
            Activity from = front;
            StandIn.until(() -> (next[0] = StandIn.next(from)) != null, end);
            front = next[0];
        }
    }
}
