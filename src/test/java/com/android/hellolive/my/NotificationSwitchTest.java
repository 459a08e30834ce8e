/*
 * Robolectric test of the notification settings screen opened from settings. It taps three
 * SwitchButtons with synthetic touch events, then checks the strings saved through SPUtilsT and
 * the states a reopened screen shows.
 */
package com.android.hellolive.my;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.activity.MySettingTzActivity;
import com.android.hellolive.utils.SPUtilsT;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationSwitchTest {
    /**
     * findViewById infers SwitchButton from the return type, so an id of another view type fails
     * only at the cast.
     */
    static SwitchButton sw(Activity a, int id) {
        return a.findViewById(id);
    }

    /** A finger tap on the switch. */
    static void tap(SwitchButton v) {
        long t = SystemClock.uptimeMillis();
        // Touches the centre of the switch. Down and up are at the same point 50 ms apart, so the
        // widget sees a tap and not a drag.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        StandIn.run(1000);
    }

    /** J51: switches start on, are saved as "true"/"false" and show the saved state on return. */
    @Test
    public void switchesAreSavedAndShownAgain() {
        Activity settings = SettingsTest.openSettings();
        settings.findViewById(R.id.tv_tz).performClick();
        Activity screen = StandIn.next(settings);
        assertEquals(MySettingTzActivity.class, screen.getClass());
        assertTrue(sw(screen, R.id.sb_lj).isChecked() && sw(screen, R.id.sb_sx).isChecked() && sw(screen, R.id.sb_xt).isChecked());

        // Tapping sb_sx twice brings it back on while sb_lj and sb_xt stay off. That matches
        // false, true, false for order, chat and system below.
        tap(sw(screen, R.id.sb_lj));
        tap(sw(screen, R.id.sb_xt));
        tap(sw(screen, R.id.sb_sx));
        tap(sw(screen, R.id.sb_sx));
        assertEquals("false", SPUtilsT.get(screen, "tz_order", ""));
        assertEquals("true", SPUtilsT.get(screen, "tz_chat", ""));
        assertEquals("false", SPUtilsT.get(screen, "tz_system", ""));

        // A new screen is opened from the same settings activity and must read the saved strings
        // back.
        settings.findViewById(R.id.tv_tz).performClick();
        Activity again = StandIn.next(settings);
        assertFalse(sw(again, R.id.sb_lj).isChecked());
        assertTrue(sw(again, R.id.sb_sx).isChecked());
        assertFalse(sw(again, R.id.sb_xt).isChecked());
    }
}
