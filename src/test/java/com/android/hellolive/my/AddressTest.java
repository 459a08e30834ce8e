/*
 * Robolectric tests of the address list and the address form, reached from settings or built
 * directly. The list runs as an ActivityController kept for the whole flow. edit resumes the list
 * so it reloads, waits for a row and taps it, takes the form it started and pauses the list again.
 * done waits for the form's toast and checks that the form is finishing, and pickRegion clicks the
 * first entry of each of the picker's three levels. One test walks add, edit, set default and
 * delete; the other checks the order in which save reports missing fields.
 */
package com.android.hellolive.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.activity.MyAddAddresActivity;
import com.android.hellolive.my.activity.MyAddresActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.android.hellolive.my.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // The short run lets work posted by the click take place before the caller checks the
        // screen.
        StandIn.run(300);
    }

    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The list row of this receiver, or null. */
    static View row(Activity list, String name) {
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (name.equals(text(rows.getChildAt(i).findViewById(R.id.tv_name)))) return rows.getChildAt(i);
        return null;
    }

    static boolean marked(Activity list, String name) {
        // A visible image view in the row is the default mark; the row must exist or this throws a
        // NullPointerException.
        return row(list, name).findViewById(R.id.image).getVisibility() == View.VISIBLE;
    }

    /** Picks the first province, city and county in the region picker (it opens once the regions arrived). */
    static void pickRegion(Activity add) {
        assertTrue(StandIn.until(() -> {
            // Each attempt taps the field again and checks whether the latest dialog is the
            // picker, up to a limit of 5000.
            tap(add, R.id.tv_addres);
            return ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_address_list1) != null;
        }, 5000));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Levels are clicked in order, with a short run after each so the next level can fill;
        // with the regions served here the result reads "广东省 广州市 天河区".
        for (int level : new int[]{R.id.rv_dialog_address_list1, R.id.rv_dialog_address_list2, R.id.rv_dialog_address_list3}) {
            ((RecyclerView) picker.findViewById(level)).getChildAt(0).performClick();
            StandIn.run(300);
        }
    }

    /** Saves the form or confirms a dialog button there, expecting this toast and the screen to close. */
    static void done(Activity form, String toast) {
        // Waits up to 5000 for exactly this toast text, then requires the form to be finishing.
        assertTrue(StandIn.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(form.isFinishing());
    }

    static Activity edit(ActivityController<MyAddresActivity> list, String name) {
        // Resuming the paused list makes it show the latest saved state before the row is looked
        // up.
        list.resume();
        assertTrue(StandIn.until(() -> row(list.get(), name) != null, 5000));
        row(list.get(), name).performClick();
        Activity form = StandIn.next(list.get());
        // The list is paused while the form is in front, so the next edit call's resume reloads
        // it.
        list.pause();
        // The title "编辑地址" shows the form opened for editing rather than adding ("添加地址").
        assertEquals("编辑地址", text(form.findViewById(R.id.tv_title)));
        return form;
    }

    static void confirm(Activity form, int button) {
        tap(form, button);
        // BUTTON_NEGATIVE is the choice that goes ahead here, as the success toast expected after
        // each confirm shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** J52: the list with its default mark; add, edit, set default and delete, each reported and listed. */
    @Test
    public void addEditDefaultDelete() {
        Activity settings = SettingsTest.openSettings();
        settings.findViewById(R.id.tv_addres).performClick();
        // The list is built from the exact intent settings started, so any extras it carries reach
        // MyAddresActivity.
        Intent asked = Shadows.shadowOf(settings).getNextStartedActivity();
        ActivityController<MyAddresActivity> list = Robolectric.buildActivity(MyAddresActivity.class, asked).setup();
        assertTrue(StandIn.until(() -> row(list.get(), "张三") != null, 5000));
        // At the start 张三 carries the default mark and 李四 does not.
        assertTrue(marked(list.get(), "张三"));
        assertTrue(!marked(list.get(), "李四"));

        tap(list.get(), R.id.bt_next);
        Activity add = StandIn.next(list.get());
        list.pause();
        assertEquals("添加地址", text(add.findViewById(R.id.tv_title)));
        type(add, R.id.ed_name, "赵测试");
        type(add, R.id.ed_pone, "13700001313");
        pickRegion(add);
        // The picked region is shown with a space between province, city and county.
        assertEquals("广东省 广州市 天河区", text(add.findViewById(R.id.tv_addres)));
        type(add, R.id.ed_addres_details, "体育西路13号");
        tap(add, R.id.bt_next);
        done(add, "添加成功");

        Activity form = edit(list, "赵测试");
        type(form, R.id.ed_addres_details, "体育东路14号");
        tap(form, R.id.bt_next);
        done(form, "修改成功");

        form = edit(list, "赵测试");
        // In the list row, region and street are joined with no spaces, e.g. "广东省广州市天河区体育东路14号".
        assertEquals("广东省广州市天河区体育东路14号", text(row(list.get(), "赵测试").findViewById(R.id.tv_addres)));
        assertTrue(!marked(list.get(), "赵测试"));
        // bt_mr makes the edited address the default; the next edit shows the mark moved from 张三
        // to 赵测试, so there is one default at a time.
        confirm(form, R.id.bt_mr);
        done(form, "设置成功");

        form = edit(list, "赵测试");
        assertTrue(marked(list.get(), "赵测试"));
        assertTrue(!marked(list.get(), "张三"));
        confirm(form, R.id.bt_delet);
        done(form, "删除成功");

        list.resume();
        assertTrue(StandIn.until(() -> row(list.get(), "赵测试") == null, 5000));
        // Once the default address is deleted, 张三 is expected to carry the mark again.
        assertTrue(marked(list.get(), "张三"));
    }

    static String save(Activity add) {
        tap(add, R.id.bt_next);
        // Returns whatever toast is latest after the tap, so a save that is refused yields its
        // validation message.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Save asks for name, phone, region and detail in turn; reopening the picker drops the earlier region. */
    @Test
    public void requiredFieldsInOrder() {
        StandIn.launchSignedIn();
        // A signed-in session is launched first, then the form is built directly with no intent.
        Activity add = Robolectric.buildActivity(MyAddAddresActivity.class).setup().get();
        // Each save reports only the first missing field, in the order name, phone, region,
        // detail.
        assertEquals("请输入收货人姓名", save(add));
        type(add, R.id.ed_name, "赵测试");
        assertEquals("请输入收货人电话", save(add));
        type(add, R.id.ed_pone, "13700001313");
        assertEquals("请选择省市县", save(add));
        pickRegion(add);
        assertEquals("请输入详细地址", save(add));
        tap(add, R.id.tv_addres);
        // Reopening the picker and closing it with the close icon drops the region chosen before,
        // so save asks for it again although the detail is filled, and the form stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_dialog_address_closer).performClick();
        type(add, R.id.ed_addres_details, "体育西路13号");
        assertEquals("请选择省市县", save(add));
        assertTrue(!add.isFinishing());
    }
}
