/*
 * Walks the registration steps that follow a fresh tv_wx sign-up: the identity choice
 * (RegistereOnedActivity), the platform choice (RegistereTwodActivity) and the platform accounts
 * (RegistereThreedActivity). identityStep reuses LoginTest.signUpByWechat. rows lays out a
 * RecyclerView by hand so that its row views can be read and clicked. find walks a dialog's view
 * tree to reach widgets that have no ids. Each test ends by checking where the flow goes next:
 * MainActivity, the next step, or a notice dialog that finishes the screen.
 */
package com.android.hellolive.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.login.activity.RegistereOnedActivity;
import com.android.hellolive.login.activity.RegistereThreedActivity;
import com.android.hellolive.login.activity.RegistereTwodActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.android.hellolive.login.LoginTest.tap;
import static android.os.Looper.getMainLooper;
import static com.android.hellolive.login.SplashTest.await;
import static com.android.hellolive.login.SplashTest.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /** A new account on the identity step, its rows shown. */
    private static RegistereOnedActivity identityStep() {
        RegistereOnedActivity one = LoginTest.signUpByWechat();
        // Runs the app for three seconds so the identity rows have loaded and are shown before any
        // tap.
        StandIn.run(3000);
        return one;
    }

    private static RecyclerView rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // An explicit measure and layout at a fixed 720x1280 lets the list create views for its
        // visible rows, so getChildAt can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** The first EditText (text null) or the first TextView showing text under root. */
    private static View find(View root, String text) {
        // With text null, any EditText matches; otherwise only a TextView (Buttons included) whose
        // text equals text exactly. The search is depth-first with children in index order, so the
        // first match in that order wins.
        if (text == null ? root instanceof EditText : root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    @Test
    public void talentIsSavedAndOpensPlatforms() {
        RegistereOnedActivity one = identityStep();
        // Tapping li_dr saves the choice and starts the platform step without finishing this
        // screen.
        tap(one, R.id.li_dr);
        assertEquals(RegistereTwodActivity.class.getName(), SplashTest.awaitScreen(one));
        assertFalse(one.isFinishing());
        assertEquals(MainActivity.class.getName(), SplashTest.awaitScreen(SplashTest.launch())); // no longer unregistered
    }

    @Test
    public void supplierAndMcnShowTheirNotices() {
        RegistereOnedActivity one = identityStep();
        tap(one, R.id.li_gys);
        AlertDialog dialog = SplashTest.awaitAlert();
        // The li_gys notice carries a link, which the positive button copies to the clipboard
        // before the screen finishes.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("http://merchant.example"));
        SplashTest.press(dialog, AlertDialog.BUTTON_POSITIVE); // 复制链接
        ClipboardManager clip = (ClipboardManager) one.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://merchant.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(one.isFinishing());
        // A new identity screen for the second notice, since the first has finished; the session
        // stored by the sign-up still applies.
        RegistereOnedActivity again = Robolectric.buildActivity(RegistereOnedActivity.class).setup().get();
        StandIn.run(3000);
        tap(again, R.id.li_mcn);
        dialog = SplashTest.awaitAlert();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("MCN"));
        SplashTest.press(dialog, AlertDialog.BUTTON_NEGATIVE); // 知道了
        assertTrue(again.isFinishing());
        // Dismissing the MCN notice finishes the screen without starting another.
        assertNull(StandIn.next(again));
    }

    @Test
    public void platformsThenAccountsCompleteRegistration() {
        RegistereOnedActivity one = identityStep();
        tap(one, R.id.li_dr);
        RegistereTwodActivity two = (RegistereTwodActivity) SplashTest.awaitNext(one);
        // Waits until the platform rows are laid out; with time frozen, only the list reply and
        // posted work run.
        RecyclerView list = await(() -> rows(two).getChildCount() > 0 ? rows(two) : null, true);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("抖音", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // With no platform chosen, next only toasts.
        tap(two, R.id.bt_next);
        awaitToast("请选择平台");
        // Chooses the second and third platforms.
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        list.getChildAt(2).findViewById(R.id.checkbox).performClick();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) list.getAdapter();
        // One holder of type 0 is bound to each of the four positions in turn. Only positions 1
        // and 2 come out checked, so the checked state follows the position and not the reused
        // view.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(list, 0);
        for (int i = 0; i < 4; i++) { // one row bound in turn to each platform shows that platform's choice
            adapter.bindViewHolder(reused, i);
            assertEquals(i == 1 || i == 2, ((CheckBox) reused.itemView.findViewById(R.id.checkbox)).isChecked());
        }
        tap(two, R.id.bt_next);

        // The tap has already drained the looper, so the next step can be read without waiting.
        RegistereThreedActivity three = (RegistereThreedActivity) StandIn.next(two);
        list = rows(three);
        // Two rows, one for each platform chosen on the previous step.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(three, R.id.bt_next);
        awaitToast("请输入您所在媒体平台的账号");
        for (int i = 0; i < 2; i++) {
            // Clicking a row opens an input dialog with no ids to use, so find reaches its
            // EditText by type and its 确定 button by text.
            rows(three).getChildAt(i).performClick();
            View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((EditText) find(input, null)).setText("acct" + i);
            find(input, "确定").performClick();
            // Drains the looper so the dialog's result reaches the row before it is read back.
            shadowOf(getMainLooper()).idle();
            assertEquals("acct" + i, ((TextView) rows(three).getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        // With both accounts filled in, saving succeeds, MainActivity is started and this step
        // finishes.
        tap(three, R.id.bt_next);
        awaitToast("保存成功");
        assertEquals(MainActivity.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());
        assertTrue(three.isFinishing());
    }
}
