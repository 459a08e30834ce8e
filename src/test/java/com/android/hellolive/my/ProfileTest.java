/*
 * Robolectric tests of the profile screen, opened from the My tab. The dialog helpers click a
 * field, find the dialog's views by type and text through a depth-first search, enter a value and
 * confirm it. edit changes nickname, sign, sex and birthday, then builds a new UserInFoActivity to
 * check that the values come back. The second edit restores the test data's values for later
 * tests.
 */
package com.android.hellolive.my;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.activity.UserInFoActivity;
import com.android.hellolive.my.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.android.hellolive.my.MyTabTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /**
     * Reached through the li_user entry, so the sign-in done by MyTabTest.open applies.
     */
    static UserInFoActivity openProfile() {
        MyFragment my = MyTabTest.open();
        my.getView().findViewById(R.id.li_user).performClick();
        UserInFoActivity profile = (UserInFoActivity) StandIn.next(my.getActivity());
        StandIn.run(1500);
        return profile;
    }

    /** The first view under root of this type (and with this text, when given). */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // Pre-order search: root is tested before its children, so the first match in layout order
        // wins. When text is given, the cast assumes type is a TextView kind. With null text any
        // view of the type matches, and no match returns null.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the view and returns the content of the dialog it opened. */
    static View dialog(View view) {
        MyTabTest.tap(view);
        // Takes the latest dialog, so if the click opened none, an older dialog or null is used.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Sets the date dialog to y-m-d and confirms it. */
    static void pickDate(View dialog, int y, int m, int d) {
        // DatePicker months count from zero, so m - 1 turns month 5 into 4.
        find(dialog, DatePicker.class, null).updateDate(y, m - 1, d);
        find(dialog, TextView.class, "确定").performClick();
    }

    static void confirm(View dialog) {
        find(dialog, TextView.class, "确定").performClick();
        StandIn.run(1500);
    }

    /** Edits nickname, sign, sex and birthday through the screen, then checks a fresh screen shows the saved values. */
    private static void edit(UserInFoActivity profile, String name, String sign, int sexId, int y, int m, int d) {
        View input = dialog(profile.findViewById(R.id.ed_name));
        find(input, EditText.class, null).setText(name);
        confirm(input);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        input = dialog(profile.findViewById(R.id.ed_signature));
        find(input, EditText.class, null).setText(sign);
        confirm(input);
        dialog(profile.findViewById(sexId));
        StandIn.run(1500);
        View date = dialog(profile.findViewById(R.id.tv_setting));
        pickDate(date, y, m, d);
        // The edited screen shows the date unpadded as y-m-d, for example 1990-5-3, while the
        // fresh screen below shows 1990年5月3日.
        assertEquals(y + "-" + m + "-" + d, text(profile.getWindow().getDecorView(), R.id.tv_birthday));
        StandIn.run(1500);

        Activity fresh = Robolectric.buildActivity(UserInFoActivity.class).setup().get();
        StandIn.run(1500);
        View root = fresh.getWindow().getDecorView();
        // tv_num shows the sign's length out of 15. For example, the fifteen-character sign gives
        // 15/15.
        assertEquals(name + " " + sign + " " + sign.length() + "/15 " + y + "年" + m + "月" + d + "日",
                text(root, R.id.ed_name) + " " + text(root, R.id.ed_signature) + " " + text(root, R.id.tv_num) + " " + text(root, R.id.tv_birthday));
        // Exactly the chosen sex option, and neither of the other two, must be drawn in white.
        for (int id : new int[]{R.id.tv_nan, R.id.tv_nv, R.id.tv_bm})
            assertEquals(id == sexId, ((TextView) root.findViewById(id)).getCurrentTextColor() == fresh.getColor(R.color.white));
    }

    @Test
    public void editsAreSavedAndShownAgain() throws Exception {
        UserInFoActivity profile = openProfile();
        StandIn.screenshot(profile, "profile");
        // The sign has fifteen characters, the longest the screen accepts.
        edit(profile, "鹿鹿", "一二三四五六七八九十一二三四五", R.id.tv_nan, 1990, 5, 3);
        edit(profile, "小鹿直播间", "直播带货三年", R.id.tv_nv, 1995, 6, 18); // the data file's values again
    }

    @Test
    public void emptyOrOverlongInputIsRefusedWithTheHint() {
        UserInFoActivity profile = openProfile();
        for (int id : new int[]{R.id.ed_name, R.id.ed_signature})
            for (String value : new String[]{"", "一二三四五六七八九十一二三四五六"}) {
                View input = dialog(profile.findViewById(id));
                find(input, EditText.class, null).setText(value);
                confirm(input);
                assertEquals(id == R.id.ed_name ? "请输入昵称" : "请输入小于15个字符的签名", ShadowToast.getTextOfLatestToast());
            }
    }
}
