/*
 * Robolectric test of binding a withdrawal account on MySettingNameActivity, opened from settings.
 * enter clears earlier toasts and taps the account row, then fills the first EditText in the
 * dialog that opens and clicks its "确定" button. The test then reads the toast and the row's text.
 */
package com.android.hellolive.my;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.hellolive.AppContent;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.activity.MySettingNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import static com.android.hellolive.my.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlipayAccountTest {
    static View find(View v, Predicate<View> p) {
        // Depth-first, parent before children, returning the first view that matches or null if
        // none does.
        if (p.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), p);
                if (hit != null) return hit;
            }
        return null;
    }

    /** Taps the account row, types value into the input dialog and confirms. */
    static void enter(Activity screen, String value) {
        // Resetting first keeps a toast from an earlier entry from being read as this one's
        // result.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_ed_zfb).performClick();
        StandIn.run(200);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(root, v -> v instanceof EditText)).setText(value);
        find(root, v -> v instanceof Button && "确定".contentEquals(((Button) v).getText())).performClick();
        StandIn.run(200);
    }

    /** J50: the bound account shows; 1-15 characters are required; a new one is saved and shown. */
    @Test
    public void bindAccount() {
        Activity settings = SettingsTest.openSettings();
        settings.findViewById(R.id.tv_name).performClick();
        Activity screen = StandIn.next(settings);
        assertEquals(MySettingNameActivity.class, screen.getClass());
        View account = screen.findViewById(R.id.tv_ed_zfb);
        assertTrue(StandIn.until(() -> !text(account).isEmpty(), 5000));
        assertEquals(AppContent.userInfo.zfb_withdraw, text(account));

        enter(screen, "");
        assertEquals("请输入正确的支付宝账号", ShadowToast.getTextOfLatestToast());
        // Sixteen characters, one past the 1-15 limit, are rejected with the same toast as an
        // empty value.
        enter(screen, "a234567890123456");
        assertEquals("请输入正确的支付宝账号", ShadowToast.getTextOfLatestToast());

        // At most nine digits follow "zfb", so the value has 4 to 12 characters; e.g. a nanoTime
        // of 12345678901234 gives "zfb678901234". It varies between runs, so it is unlikely to
        // equal the account already bound.
        String value = "zfb" + System.nanoTime() % 1_000_000_000L;
        enter(screen, value);
        assertTrue(StandIn.until(() -> value.equals(text(account)), 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The saved value is also expected in AppContent.userInfo, not just on screen.
        assertEquals(value, AppContent.userInfo.zfb_withdraw);
    }
}
