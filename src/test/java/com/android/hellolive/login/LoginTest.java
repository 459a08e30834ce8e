/*
 * Drives the login screen under Robolectric through phone login with an image captcha and SMS
 * code, the agreement checkbox gate, the tv_wx sign-in, the agreement page, token handling and
 * double-back exit. openLogin reaches the screen through SplashTest.launch and awaitNext.
 * signUpByWechat builds on openLogin and is reused by RegistrationTest and SplashTest. Values the
 * server issued, such as the last captcha or SMS code, are read back from StandIn.SERVER, keyed by
 * device id or phone. Each flow is then checked through the stored preferences user_id, user_key,
 * token and Device_ID, read with SPUtilsT.
 */
package com.android.hellolive.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hellolive.AppContent;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.login.activity.LoginActivity;
import com.android.hellolive.login.activity.RegistereOnedActivity;
import com.android.hellolive.my.activity.WebViewActivity;
import com.android.hellolive.net.TokenInterceptor;
import com.android.hellolive.utils.SPUtilsT;
import com.android.hellolive.view.CountDownButtonTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.time.Duration;
import java.util.Random;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static android.os.Looper.getMainLooper;
import static com.android.hellolive.StandIn.SERVER;
import static com.android.hellolive.login.SplashTest.app;
import static com.android.hellolive.login.SplashTest.await;
import static com.android.hellolive.login.SplashTest.awaitNext;
import static com.android.hellolive.login.SplashTest.awaitScreen;
import static com.android.hellolive.login.SplashTest.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test reaches its state through the UI and waits with the SplashTest helpers, which poll
 * while driving the main looper instead of sleeping a fixed time.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** The login screen as a first launch reaches it: through the splash. */
    static LoginActivity openLogin() {
        // The cast holds only when the splash routes to login, that is with no valid stored
        // user_id/user_key pair; with a stored session the splash starts another screen and this
        // throws ClassCastException.
        return (LoginActivity) SplashTest.awaitNext(SplashTest.launch());
    }

    /** Signs a new account up through WeChat (the sign-in stand-in makes a fresh WeChat identity each test). */
    public static RegistereOnedActivity signUpByWechat() {
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.tv_wx);
        // A new account lands on the identity step, RegistereOnedActivity, rather than on the main
        // screen.
        return (RegistereOnedActivity) awaitNext(login);
    }

    /**
     * Clicks the view, then drains the main looper so that work the click posts, such as a toast
     * or a started screen, has run before the caller checks; server replies can still need one of
     * the await helpers afterwards.
     */
    public static void tap(Activity a, int id) {
        StandIn.run(0); // re-arms ButterKnife clicks
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sets the field text directly; no key events are sent.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Builds an 11-digit number starting 139. 10000000 + nextInt(90000000) lies in
     * 10000000..99999999, so a draw of 5 gives 13910000005. A new number per call keeps
     * SERVER.lastSmsCode from returning a code issued for another number.
     */
    private static String newPhone() {
        return "139" + (10000000 + new Random().nextInt(90000000));
    }

    /** Taps 获取验证码 and waits for the captcha dialog. */
    private static Dialog captchaDialog(LoginActivity login) {
        tap(login, R.id.tv_yzm);
        // Frozen wait, so only replies and posted work run. A dialog counts only once it is
        // showing and holds the im_im image view, so another latest dialog is passed over.
        return await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.im_im) != null ? d : null;
        }, true);
    }

    private static void sendCaptcha(Dialog dialog, String captcha) {
        ((EditText) dialog.findViewById(R.id.ed_text)).setText(captcha);
        // bt_bt sends the typed captcha. The dialog must close at once whether the answer is right
        // or wrong, since the wrong-captcha test uses this helper too.
        dialog.findViewById(R.id.bt_bt).performClick();
        assertFalse(dialog.isShowing()); // closes at once
    }

    @Test
    public void phoneLoginWithCaptchaAndSmsCode() {
        LoginActivity login = openLogin();
        // The captcha is keyed by the Device_ID that the splash stored, so openLogin must run
        // before this read.
        String phone = newPhone(), device = SPUtilsT.get(app(), "Device_ID", "");
        type(login, R.id.ed_phone, phone);
        Dialog dialog = captchaDialog(login);
        assertNotNull(((ImageView) dialog.findViewById(R.id.im_im)).getDrawable());
        // Sends exactly the captcha the server last issued for this device.
        sendCaptcha(dialog, SERVER.lastCaptcha(device));
        awaitToast("验证码已发送");
        TextView countdown = login.findViewById(R.id.tv_yzm);
        // The label reads 59 right after the send, so the count starts from 60 seconds. Idling 60
        // seconds of looper time brings the button back to its resting label.
        assertEquals("59秒重新获取", countdown.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", countdown.getText().toString());

        // The IM is disconnected first, so the connection checked below must come from this login
        // and not from an earlier one.
        RongIMClient.getInstance().disconnect();
        type(login, R.id.ed_code, SERVER.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.bt_login);
        assertEquals(RegistereOnedActivity.class.getName(), awaitScreen(login)); // a new account registers first
        assertTrue(login.isFinishing());
        assertFalse(SPUtilsT.get(app(), "user_id", "").isEmpty());
        assertFalse(SPUtilsT.get(app(), "user_key", "").isEmpty());
        // A one-slot array lets the anonymous callback store the count. The assertion below needs
        // onSuccess to have run before getTotalUnreadCount returns; after onError, or with no
        // callback yet, the slot stays null.
        Integer[] unread = {null};
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer n) {
                unread[0] = n;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        assertNotNull(unread[0]); // the IM stand-in is connected
        String me = SPUtilsT.get(app(), "user_id", "");
        // The IM user info for the signed-in id carries the nickname held in AppContent.userInfo.
        assertEquals(AppContent.userInfo.nickname, RongIM.getInstance().getUserInfo(me).getName());
        assertNull(RongIM.getInstance().getUserInfo("user_" + System.nanoTime())); // another user is not shown as this one
    }

    /** Colours set on the countdown button in a layout are used as colours, at rest and while counting. */
    @Test
    public void countdownButtonUsesLayoutColours() {
        // Built directly rather than through the splash, since the button needs only a Context.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CountDownButtonTwo button = new CountDownButtonTwo(login, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.normalColor, "#FF0000").addAttribute(R.attr.countDownColor, "#00FF00").build());
        // At rest the background is normalColor, read from the attribute set as an ARGB int:
        // #FF0000 becomes 0xFFFF0000.
        assertEquals(0xFFFF0000, ((ColorDrawable) button.getBackground()).getColor());
        button.start();
        // Two seconds in, the count is running, so countDownColor #00FF00 (0xFF00FF00) is shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0xFF00FF00, ((ColorDrawable) button.getBackground()).getColor());
        button.cancel();
    }

    @Test
    public void phoneCaptchaAndCodeAreChecked() {
        LoginActivity login = openLogin();
        // The checks run in order: phone present, phone valid, captcha, code present, agreement,
        // then the code on the server. Each step below satisfies one check and meets the next
        // message.
        tap(login, R.id.tv_yzm);
        awaitToast("请输入手机号!");
        // Ten digits, one short of a mobile number, so login rejects it before anything is sent.
        type(login, R.id.ed_phone, "1390000000");
        tap(login, R.id.bt_login);
        awaitToast("请输入正确的手机号码!");
        String phone = newPhone();
        type(login, R.id.ed_phone, phone);
        // With a wrong captcha the server refuses, and no SMS code exists for the phone
        // afterwards.
        sendCaptcha(captchaDialog(login), "x");
        awaitToast("图形验证码错误");
        assertNull(SERVER.lastSmsCode(phone));
        tap(login, R.id.bt_login);
        awaitToast("请输入验证码!");
        type(login, R.id.ed_code, "000000");
        tap(login, R.id.bt_login);
        awaitToast("请认真阅读用户协议");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.bt_login);
        awaitToast("验证码错误");
        // After the wrong code no screen has started, so the user stays on login.
        assertNull(StandIn.next(login));
    }

    @Test
    public void wechatLoginNeedsAgreementThenSignsIn() {
        LoginActivity login = openLogin();
        // With the agreement unticked, the tap toasts and StandIn.next finds no started screen.
        tap(login, R.id.tv_wx);
        awaitToast("请认真阅读用户协议");
        assertNull(StandIn.next(login));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.tv_wx);
        assertEquals(RegistereOnedActivity.class.getName(), awaitScreen(login));
        // The session key is already stored by the time the identity step starts.
        assertFalse(SPUtilsT.get(app(), "user_key", "").isEmpty());
    }

    @Test
    public void agreementShowsServerArticle() {
        LoginActivity login = openLogin();
        // li_xy opens the agreement page, whose text arrives as HTML data loaded with a base URL
        // rather than as a URL to fetch.
        tap(login, R.id.li_xy);
        WebViewActivity page = (WebViewActivity) awaitNext(login);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("不会向第三方出售您的个人信息"));
    }

    /** The token service: a request without a valid token is answered "Token value is incorrect", fetched and retried. */
    @Test
    public void missingTokenIsFetchedStoredAndReused() {
        // Built directly, so no earlier request has stored a token; the empty check below depends
        // on that.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", SPUtilsT.get(app(), "token", ""));
        // The first request finds no valid token, fetches one and stores it, then goes on to open
        // the page.
        tap(login, R.id.li_xy);
        assertEquals(WebViewActivity.class.getName(), awaitScreen(login));
        String token = SPUtilsT.get(app(), "token", "");
        assertFalse(token.isEmpty());
        // The second request reuses the stored token: the stored value is the same afterwards.
        tap(login, R.id.li_xy);
        assertEquals(WebViewActivity.class.getName(), awaitScreen(login));
        assertEquals(token, SPUtilsT.get(app(), "token", ""));
    }

    /** A token service answering a gateway error page fails the call with an IOException (the network error path). */
    @Test
    public void tokenServiceErrorPageFailsTheCall() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress below.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 502 with a short plain body, like a gateway error page.
        down.createContext("/", ex -> {
            byte[] b = "Bad Gateway".getBytes();
            ex.sendResponseHeaders(502, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        down.start();
        StandIn.run(0);
        // Aims TokenInterceptor at the failing server through the hellolive.token system property,
        // overriding the value set by the StandIn.run(0) just before.
        System.setProperty("hellolive.token", "http://127.0.0.1:" + down.getAddress().getPort() + "/connect/token");
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build();
        // The request carries the token "old", so the interceptor goes to the token service, meets
        // the 502 and must fail the call.
        Request request = new Request.Builder().url(SERVER.url() + "Login/Upgrade")
                .post(new FormBody.Builder().add("token", "old").build()).build();
        try {
            client.newCall(request).execute();
            // Reached only if the call returned a response instead of throwing.
            fail("no error");
        } catch (IOException expected) {
        } finally {
            down.stop(0);
            StandIn.run(0); // points hellolive.token back at the stand-in
        }
    }

    @Test
    @SuppressWarnings("removal") // a SecurityManager stops System.exit so that the test JVM lives on
    public void secondBackWithinTwoSecondsExits() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only warns and opens a two-second window.
        login.dispatchKeyEvent(back);
        awaitToast("再按一次退出程序");
        assertFalse(login.isFinishing());
        StandIn.run(2100); // the window closes
        // Clears the first toast, so the awaitToast below can pass only on a new one.
        ShadowToast.reset();
        // With 2.1 s gone since the first press, this back counts as a first press again and only
        // warns.
        login.dispatchKeyEvent(back);
        awaitToast("再按一次退出程序");
        SecurityManager old = System.getSecurityManager();
        // checkPermission is left empty so that installing this manager and the rest of the test
        // are allowed. Only checkExit refuses, turning System.exit(0) into a SecurityException
        // that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            login.dispatchKeyEvent(back);
            // Reached only if the third back, within two seconds of the second, did not call
            // System.exit.
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restores the previous manager on every path, including a failed assertion.
            System.setSecurityManager(old);
            StandIn.run(2100);
        }
        // Before exiting, the activity started the home screen.
        assertTrue(shadowOf(login).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
