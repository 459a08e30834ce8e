/*
 * Tests where the splash FistActivity routes, and holds the waiting helpers that the other login
 * tests import. await is the core: it polls a supplier while driving the main looper, either
 * moving app time on in 10 ms steps or holding it still. awaitNext, awaitScreen, awaitToast and
 * awaitAlert are predicates passed to it. Each routing test sets server state (a published
 * version) or stored preferences, launches the splash and checks the screen it starts. Tests that
 * publish version 2 restore version 1 in finally, so later launches see the version state the
 * other tests expect.
 */
package com.android.hellolive.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.android.hellolive.MainActivity;
import com.android.hellolive.StandIn;
import com.android.hellolive.login.activity.FistActivity;
import com.android.hellolive.login.activity.LoginActivity;
import com.android.hellolive.login.activity.RegistereOnedActivity;
import com.android.hellolive.utils.SPUtilsT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

import io.rong.imkit.RongIM;

import static android.os.Looper.getMainLooper;
import static com.android.hellolive.StandIn.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the app until what gives non-null (30 s at most) and returns that. App time passes with real time
     * (animations, the splash's wait) or, when frozen, stands still so that only replies and posted work run.
     */
    static <T> T await(Supplier<T> what, boolean frozen) {
        StandIn.run(0); // re-arms ButterKnife clicks
        // The 30 s limit is wall-clock time, checked only after a failed poll, so a supplier that
        // is ready at once never times out.
        long end = System.currentTimeMillis() + 30000;
        T got;
        while ((got = what.get()) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            if (frozen) shadowOf(getMainLooper()).idle();
            else shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The real sleep gives work on other threads, such as server replies, time to post
                // back to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return got;
    }

    public static Activity awaitNext(Activity from) {
        // Not frozen, because the route to the next screen can sit behind the splash's timed wait.
        return await(() -> StandIn.next(from), false);
    }

    /** The class of the screen from starts next, left unstarted. */
    public static String awaitScreen(Activity from) {
        return await(() -> {
            // getNextStartedActivity removes the intent it returns, so a later call on the same
            // activity sees the screen started after that one.
            Intent next = shadowOf(from).getNextStartedActivity();
            return next == null ? null : next.getComponent().getClassName();
        }, false);
    }

    static void awaitToast(String text) {
        try {
            await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null, true);
        } catch (AssertionError e) {
            // On time-out the AssertionError is replaced by this assertEquals, so the failure
            // shows the expected text next to the latest actual toast.
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The alert dialog showing next (not a request's progress dialog). */
    static AlertDialog awaitAlert() {
        return await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog is an AlertDialog subclass, so it has to be excluded explicitly.
            return d != null && d.isShowing() && !(d instanceof ProgressDialog) ? d : null;
        }, true);
    }

    /** Presses a dialog button; AlertDialog reports the press through the main looper. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static Activity launch() {
        // setup() runs the splash through create, start and resume and makes it visible; the
        // caller waits for the routing that follows.
        return Robolectric.buildActivity(FistActivity.class).setup().get();
    }

    @Test
    public void firstLaunchStoresDeviceIdOffersUpgradeAndGoesToLogin() {
        // Version 2 with second argument 0 offers an upgrade the user can accept and then move
        // past; the forced case below passes 1.
        SERVER.publishVersion(2, 0);
        try {
            Activity splash = launch();
            String device = SPUtilsT.get(app(), "Device_ID", "");
            // The device id is already written during setup, before any dialog shows.
            assertFalse(device.isEmpty());
            AlertDialog dialog = awaitAlert();
            assertEquals("版本更新：", shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().contains("修复已知问题"));
            press(dialog, AlertDialog.BUTTON_NEGATIVE); // 确定
            // Accepting opens the apk link with ACTION_VIEW, and the splash still routes on to
            // login afterwards.
            Intent view = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://download.shop.example/app-latest.apk", view.getDataString());
            assertEquals(LoginActivity.class.getName(), awaitScreen(splash));
            assertTrue(StandIn.until(splash::isFinishing, 5000)); // the splash finishes on its routing thread
            assertEquals(device, SPUtilsT.get(app(), "Device_ID", "")); // kept for the next screens
        } finally {
            SERVER.publishVersion(1, 0);
        }
    }

    @Test
    public void cancellingForcedUpgradeClosesTheApp() {
        SERVER.publishVersion(2, 1);
        try {
            Activity splash = launch();
            AlertDialog dialog = awaitAlert();
            // For four seconds with the forced dialog open, the splash neither finishes nor starts
            // a screen.
            assertFalse(StandIn.until(() -> splash.isFinishing() || shadowOf(splash).peekNextStartedActivity() != null, 4000)); // the splash waits
            press(dialog, AlertDialog.BUTTON_POSITIVE); // 取消
            // Cancelling finishes the splash at once without starting another screen.
            assertTrue(splash.isFinishing());
        } finally {
            SERVER.publishVersion(1, 0);
        }
    }

    @Test
    public void storedSessionResumesToMain() {
        // A valid stored pair skips login.
        SPUtilsT.put(app(), "user_id", StandIn.USER_ID);
        SPUtilsT.put(app(), "user_key", StandIn.USER_KEY);
        assertEquals(MainActivity.class.getName(), awaitScreen(launch()));
        assertNull(RongIM.getInstance().getUserInfo("user_" + System.nanoTime())); // another user is not shown as this one
    }

    @Test
    public void storedSessionOfUnregisteredUserResumesToIdentityStep() {
        // Leaves a stored session for an account that has not yet chosen an identity.
        LoginTest.signUpByWechat();
        String id = SPUtilsT.get(app(), "user_id", ""), key = SPUtilsT.get(app(), "user_key", "");
        assertEquals(RegistereOnedActivity.class.getName(), awaitScreen(launch()));
        // Resuming keeps the stored pair rather than clearing it.
        assertEquals(id, SPUtilsT.get(app(), "user_id", ""));
        assertEquals(key, SPUtilsT.get(app(), "user_key", ""));
    }

    @Test
    public void rejectedSessionGoesToLogin() {
        SPUtilsT.put(app(), "user_id", StandIn.USER_ID);
        // A key the server rejects sends the user to login, and the splash finishes.
        SPUtilsT.put(app(), "user_key", "expired");
        Activity splash = launch();
        assertEquals(LoginActivity.class.getName(), awaitScreen(splash));
        assertTrue(splash.isFinishing());
    }
}
