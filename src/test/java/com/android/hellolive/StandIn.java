package com.android.hellolive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.hellolive.login.activity.FistActivity;
import com.android.hellolive.utils.SPUtilsT;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

import static android.os.Looper.getMainLooper;

/** Starts the stand-in backend once per JVM, points the app at it and drives the main looper. */
public final class StandIn {
    public static final StandInServer SERVER = StandInServer.start(0);

    static {
        point();
    }

    /** Points the settings at this SERVER. They are JVM-wide, while each Robolectric sandbox (another @GraphicsMode, say)
     *  has its own StandIn, server and app classes: so they are set again whenever a test drives the app. */
    static void point() {
        System.setProperty("hellolive.api", SERVER.url());
        System.setProperty("hellolive.pc", SERVER.url());
        System.setProperty("hellolive.token", SERVER.url() + "connect/token");
        System.setProperty("hellolive.upload", SERVER.url() + "Common/UploadImage");
    }

    private StandIn() {
    }

    /** The data file's existing account (paid orders, stock, shipping orders, wallet). */
    public static final String PHONE = "13800138000", USER_ID = "48566", USER_KEY = "8f3a61c2d94e4b07a5e1c3d2f0b9a876";

    /** Stores the existing account's session and starts the app from its launcher: the splash resumes the session. */
    public static MainActivity launchSignedIn() {
        point();
        Context context = RuntimeEnvironment.getApplication();
        SPUtilsT.put(context, "user_id", USER_ID);
        SPUtilsT.put(context, "user_key", USER_KEY);
        Activity splash = Robolectric.buildActivity(FistActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) { // the splash waits 1 s of real time
            run(250);
            Activity next = next(splash);
            if (next instanceof MainActivity) return (MainActivity) next;
            if (next != null) throw new AssertionError("splash went to " + next);
        }
        throw new AssertionError("splash did not resume the session");
    }

    /** ButterKnife's click debounce is one static flag re-enabled by a post; a click that ended an earlier test lost its post. */
    private static void clicksOn() {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for about ms of app time, letting replies from the server arrive meanwhile. */
    public static void run(long ms) {
        point();
        clicksOn();
        for (long t = 0; t < ms; t += 50) {
            Shadows.shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper until done holds (true) or ms of real time have passed (false), so slow machines wait longer. */
    public static boolean until(java.util.function.BooleanSupplier done, long ms) {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; run(100)) {
            try {
                if (done.getAsBoolean()) return true;
            } catch (RuntimeException notYet) { // a view not laid out yet: the last check below reports it
            }
        }
        return done.getAsBoolean();
    }

    /** Starts the activity that from asked for last (null when it asked for none). */
    public static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens main's My tab (which loads the profile into AppContent.userInfo), taps entryId there and starts what it asked for. */
    public static Activity fromMyTab(MainActivity main, int entryId) {
        main.findViewById(R.id.li_four).performClick();
        run(1000);
        main.myFragment.getView().findViewById(entryId).performClick();
        return next(main);
    }

    /** Saves a PNG of the activity's window under target/screens/. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
