/*
 * Checks how the IM session follows sign-in and how incoming IM messages become notification 1 and
 * a launcher badge in notification 2. resumeSession signs in through the splash from stored
 * preferences and returns its controller, so a test can pause and stop it to put the app in the
 * background. RongIMClient.deliver injects a message, and its boolean result shows whether a
 * session took it. posted reads one extra of notification 1. The settings tests toggle switches on
 * MySettingTzActivity and check that notifications go silent while the badge number still equals
 * MessageTabTest.unread().
 */
package com.android.hellolive.message;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.android.hellolive.AppContent;
import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.login.activity.FistActivity;
import com.android.hellolive.my.activity.MySettingTzActivity;
import com.android.hellolive.utils.SPUtilsT;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static io.rong.imlib.model.Conversation.ConversationType.SYSTEM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N2 the IM session of a login, N1 incoming IM messages: notification, launcher badge and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ImTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set before each test from the current application's NotificationManager.
     */
    ShadowNotificationManager notices;

    @Before
    public void notifications() {
        notices = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Resumes the stored session on the splash (which connects the IM) and leaves the splash started. */
    static ActivityController<FistActivity> resumeSession() {
        SPUtilsT.put(RuntimeEnvironment.getApplication(), "user_id", StandIn.USER_ID);
        SPUtilsT.put(RuntimeEnvironment.getApplication(), "user_key", StandIn.USER_KEY);
        ActivityController<FistActivity> splash = Robolectric.buildActivity(FistActivity.class).setup();
        // Polls for up to 30 s of wall time, advancing the app in StandIn.run(250) steps, until
        // the splash has started its next screen. peek leaves that intent in place for the caller.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; StandIn.run(250))
            if (shadowOf(splash.get()).peekNextStartedActivity() != null) return splash;
        throw new AssertionError("splash did not resume the session");
    }

    static Message text(String from, String text) {
        // A private-conversation message with null as its last argument, where the system message
        // below passes a JSON string.
        return new Message(PRIVATE, from, text, null);
    }

    CharSequence posted(int id, String key) {
        Notification n = notices.getNotification(id);
        // Null both when no notification with this id is posted and when the extra is absent.
        return n == null ? null : n.extras.getCharSequence(key);
    }

    @Test
    public void sessionConnectsImWithUserInfoAndLogoutDisconnects() {
        // Logs out and clears the user info provider, so the connection and user info checked
        // below come only from this sign-in.
        RongIM.getInstance().logout();
        RongIM.setUserInfoProvider(null, false);
        MainActivity main = StandIn.launchSignedIn();
        // true shows that a connected session took the message.
        assertTrue(RongIMClient.deliver(text("store_88", "登录后")));
        UserInfo me = RongIM.getInstance().getUserInfo(StandIn.USER_ID);
        // The session's user id matches AppContent.userInfo.id, compared as a string.
        assertEquals(StandIn.USER_ID, AppContent.userInfo.id + "");
        assertFalse(me.getName().isEmpty());
        assertEquals(AppContent.userInfo.nickname, me.getName());
        assertEquals(AppContent.userInfo.head_log, me.getPortraitUri().toString());

        // bt_outlogin opens a confirm dialog, and its negative button confirms the logout.
        Activity settings = StandIn.fromMyTab(main, R.id.tv_setting);
        StandIn.run(100);
        settings.findViewById(R.id.bt_outlogin).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.run(100);
        // After logout no session takes the message.
        assertFalse(RongIMClient.deliver(text("store_88", "退出后")));
    }

    @Test
    public void messageInBackgroundPostsNotificationAndBadge() {
        // Pausing and stopping the splash leaves no started activity, so the app is in the
        // background.
        resumeSession().pause().stop();
        RongIMClient.deliver(text("store_90", "坚果到货了"));
        assertEquals("O-talk", posted(1, Notification.EXTRA_TITLE));
        assertEquals("坚果到货了", posted(1, Notification.EXTRA_TEXT));
        // Notification 2 carries the badge, and its number equals the unread total.
        assertEquals(MessageTabTest.unread(), notices.getNotification(2).number);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notices.getNotification(1).contentIntent).getSavedIntent().getComponent().getClassName());

        // A system-conversation message with a JSON extra posts a generic system line instead of
        // its content.
        RongIMClient.deliver(new Message(SYSTEM, "_system_", "{}", "{\"type\":\"order\",\"keyid\":\"PO1\",\"title\":\"订单已付款\"}"));
        assertEquals("有一条系统消息", posted(1, Notification.EXTRA_TEXT));
        // Exactly one posted notification uses the notify channel, so the second message did not
        // add another one on it.
        assertEquals(1, notices.getAllNotifications().stream().filter(n -> "notify".equals(n.getChannelId())).count());
    }

    @Test
    public void noNotificationWhileAnyActivityIsStarted() {
        ActivityController<FistActivity> splash = resumeSession();
        RongIMClient.deliver(text("store_88", "前台"));
        // The next activity is started before the splash stops, as in a screen change, so one
        // activity is always started: no notification is posted, though the badge still updates.
        ActivityController<MySettingTzActivity> next = Robolectric.buildActivity(MySettingTzActivity.class).setup();
        splash.pause().stop();
        RongIMClient.deliver(text("store_88", "切换中"));
        assertNull(notices.getNotification(1));
        assertEquals(MessageTabTest.unread(), notices.getNotification(2).number);
        // Once the last started activity stops, the next message posts.
        next.pause().stop();
        RongIMClient.deliver(text("store_88", "后台"));
        assertEquals("后台", posted(1, Notification.EXTRA_TEXT));
    }

    @Test
    public void orderOrSystemSwitchOffSilencesNotificationsButNotBadge() {
        resumeSession().pause().stop();
        // Runs the same off-then-on round for each switch, sb_lj and then sb_xt.
        for (int sw : new int[]{R.id.sb_lj, R.id.sb_xt}) {
            ActivityController<MySettingTzActivity> tz = Robolectric.buildActivity(MySettingTzActivity.class).setup();
            ((SwitchButton) tz.get().findViewById(sw)).toggle();
            // Gives the setting change a second of app time before the screen stops.
            StandIn.run(1000);
            tz.pause().stop();
            // Cancels notification 1 so that a leftover from an earlier round cannot spoil the
            // null check.
            app.getSystemService(NotificationManager.class).cancel(1);
            RongIMClient.deliver(text("store_88", "关闭" + sw));
            assertNull(posted(1, Notification.EXTRA_TEXT));
            assertEquals(MessageTabTest.unread(), notices.getNotification(2).number);
            // Turns the same switch back on before the next round, so each round tests one switch
            // alone.
            tz = Robolectric.buildActivity(MySettingTzActivity.class).setup();
            ((SwitchButton) tz.get().findViewById(sw)).toggle();
            StandIn.run(1000);
            tz.pause().stop();
        }
        // With both switches back on, messages post again.
        RongIMClient.deliver(text("store_88", "都打开"));
        assertEquals("都打开", posted(1, Notification.EXTRA_TEXT));
    }
}
