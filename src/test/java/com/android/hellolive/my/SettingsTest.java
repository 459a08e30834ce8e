/*
 * Robolectric tests of the settings screen. They open the about and privacy articles in
 * WebViewActivity and share through OnekeyShare. They check that confirming logout clears the
 * saved session, disconnects the RongIM client and goes to LoginActivity, while cancelling keeps
 * the session. NotificationSwitchTest also uses openSettings.
 */
package com.android.hellolive.my;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.login.activity.LoginActivity;
import com.android.hellolive.my.activity.WebViewActivity;
import com.android.hellolive.utils.SPUtilsT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;
import io.rong.imlib.RongIMClient;

import static com.android.hellolive.my.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static Activity openSettings() {
        return StandIn.fromMyTab(StandIn.launchSignedIn(), R.id.tv_setting);
    }

    static Activity article(Activity settings, int id) {
        settings.findViewById(id).performClick();
        // The one-element array lets the lambda keep the activity it finds. The test fails if none
        // starts within 5000 ms.
        Activity[] web = new Activity[1];
        assertTrue(StandIn.until(() -> (web[0] = StandIn.next(settings)) != null, 5000));
        assertEquals(WebViewActivity.class, web[0].getClass());
        return web[0];
    }

    static String html(Activity web) {
        // Reads the HTML last given to the WebView through loadDataWithBaseURL. If that was never
        // called, the shadow returns null and .data throws.
        return Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    static boolean imConnected() {
        // Counts as connected only if onSuccess runs before this method returns. A later callback
        // or onError leaves false.
        boolean[] ok = new boolean[1];
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            public void onSuccess(Integer n) {
                ok[0] = true;
            }

            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        return ok[0];
    }

    /** J49: 关于我们 / 隐私政策 articles, 推荐 through the share panel, and logout. */
    @Test
    public void articlesShareAndLogout() {
        Activity settings = openSettings();
        Activity about = article(settings, R.id.tv_gy);
        assertEquals("关于我们", text(about.findViewById(R.id.tv_title)));
        assertTrue(html(about).contains("选品、采购、仓储与一件代发"));
        Activity privacy = article(settings, R.id.tv_ys);
        assertEquals("隐私政策", text(privacy.findViewById(R.id.tv_title)));
        assertTrue(html(privacy).contains("不会向第三方出售您的个人信息"));

        // Grants both storage permissions first, so the share is not held up by a permission
        // request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        settings.findViewById(R.id.tv_tj).performClick();
        StandIn.run(500);
        HashMap<String, Object> share = OnekeyShare.lastShare();
        assertEquals("https://share.example", share.get("url"));
        assertNotNull(share.get("imageData"));
        // The share text may start with any of three openings, and each is accepted.
        assertTrue(List.of("一个玩着", "9999+种", "主播们带货").stream().anyMatch(((String) share.get("text"))::startsWith));

        assertTrue(imConnected());
        settings.findViewById(R.id.bt_outlogin).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Logout is confirmed with the negative button; the cancel test below uses the positive
        // one.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.run(300);
        // The default x proves that both keys were set to empty strings rather than removed.
        assertEquals("", SPUtilsT.get(settings, "user_id", "x"));
        assertEquals("", SPUtilsT.get(settings, "user_key", "x"));
        assertTrue(!imConnected());
        assertEquals(LoginActivity.class, StandIn.next(settings).getClass());
        // After starting the login screen, the settings screen must be finishing.
        assertTrue(settings.isFinishing());
    }

    /** Cancel (the positive button) keeps the session. */
    @Test
    public void logoutCancelKeepsSession() {
        Activity settings = openSettings();
        settings.findViewById(R.id.bt_outlogin).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.run(300);
        // The saved user id must still equal the signed-in id after cancelling.
        assertEquals(StandIn.USER_ID, SPUtilsT.get(settings, "user_id", ""));
        assertTrue(imConnected());
        assertTrue(!settings.isFinishing());
    }
}
