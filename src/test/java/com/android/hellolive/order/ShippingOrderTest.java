/*
 * Robolectric tests drive the shipping-order list and the create screen through the Ui helpers,
 * polling with until while lists load and reading results from toasts, the clipboard and the shown
 * rows. The list test opens the screen from the My tab, narrows it to January 2024 and checks each
 * tab's rows and buttons; a second test starts the list with a type extra and checks the tab it
 * opens on. The create test walks the submit checks one toast at a time, then reads stock again
 * and the list to confirm the order. Stock counts are read at run time through stock, so those
 * checks are relative rather than fixed.
 */
package com.android.hellolive.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.activity.StockActivity;
import com.android.hellolive.order.activity.GenerateInvoiceActivity;
import com.android.hellolive.order.activity.MyOrderShipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.android.hellolive.order.Ui.*;
import static org.junit.Assert.*;

/** J42 shipping orders and J43 creating one. */
@RunWith(RobolectricTestRunner.class)
public class ShippingOrderTest {

    /** J42: the three tabs (Status 0, 1, 3) within January 2024; tracking code and export on 处理中; copy the number. */
    @Test
    public void tabsShowShipmentsWithTrackingAndExport() {
        Activity a = StandIn.fromMyTab(StandIn.launchSignedIn(), R.id.tv_fh);
        RecyclerView rows = a.findViewById(R.id.recyclerview);
        // Waits for the first load before setting dates, so the later wait for exactly one row
        // sees the filtered list rather than an empty screen.
        until(() -> count(rows) > 0);
        january(a.findViewById(R.id.im_time), 2024);
        until(() -> count(rows) == 1);
        View row = row(rows, 0);
        assertEquals("发货单：SO202401090003", text(row, R.id.tv_order_num));
        assertEquals("创建时间2024-01-09 11:45", text(row, R.id.tv_time));
        assertEquals("张三", text(row, R.id.tv_name));
        assertEquals("13800000000", text(row, R.id.tv_phone));
        assertEquals("广东省 广州市 天河区 天河路1号", text(row, R.id.tv_addres));
        View product = row(row.findViewById(R.id.recyclerview), 0);
        assertEquals("夏季纯棉T恤", text(product, R.id.tv_name));
        assertEquals("X3", text(product, R.id.tv_product_num));
        // On the default tab the row's tracking button and the screen's export button are both
        // hidden; the 处理中 tab below shows them.
        assertEquals(View.GONE, row.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_dc).getVisibility());

        tap(a.findViewById(R.id.tv_clz));
        // The name is checked as well because the count is already 1 from the previous tab, and
        // the wait would pass before the new tab's data arrives.
        until(() -> count(rows) == 1 && text(row(rows, 0), R.id.tv_name).equals("王五"));
        tap(row(rows, 0).findViewById(R.id.tv_pay));
        // The tracking button opens an AlertDialog whose negative button copies the tracking
        // number.
        AlertDialog tracking = ShadowAlertDialog.getLatestAlertDialog();
        tapToast(tracking.getButton(DialogInterface.BUTTON_NEGATIVE), "复制成功");
        assertClip("YT9876543210");
        tapToast(a.findViewById(R.id.tv_dc), "复制成功");
        assertClip("收货人：王五,电话：13700000000,物流信息：YT9876543210;");

        tap(a.findViewById(R.id.tv_yqs));
        until(() -> count(rows) == 1 && text(row(rows, 0), R.id.tv_name).equals("张三"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_dc).getVisibility());
        // The row's copy button puts the bare order number on the clipboard, without the 发货单：
        // label that tv_order_num shows.
        tap(row(rows, 0).findViewById(R.id.tv_copy));
        assertClip("SO202401070001");
    }

    /** J42: the My-page tile opens on its own tab. */
    @Test
    public void tileExtraPreselectsTab() {
        // The returned activity is dropped; the ship screen is started directly with the tile's
        // extra.
        StandIn.launchSignedIn();
        MyOrderShipActivity a = start(MyOrderShipActivity.class, "type", "stock_process");
        RecyclerView rows = a.findViewById(R.id.recyclerview);
        until(() -> count(rows) > 0);
        // Status 1 with a visible tracking button matches the 处理中 tab of the first test.
        assertEquals(1, a.getStatus());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_pay).getVisibility());
    }

    /** J43: items from the stock dialog, quantities, region and every required field; the order then reduces stock and shows under 待处理. */
    @Test
    public void createShippingOrderFromStock() {
        StandIn.launchSignedIn();
        // The count is read before the order is made, so the dialog's 剩余库存 line and the final drop
        // of 2 are checked against the live value.
        int cream = stock("面霜");
        GenerateInvoiceActivity a = start(GenerateInvoiceActivity.class, null, null);
        RecyclerView goods = a.findViewById(R.id.recyclerview);
        View submit = a.findViewById(R.id.tv_tj);
        tapToast(submit, "请选择发货商品");

        tap(a.findViewById(R.id.tv_add));
        // dialog() gives the latest dialog, so this waits until that is the stock picker with its
        // search box.
        until(() -> dialog().findViewById(R.id.ed_search) != null);
        Dialog stock = dialog();
        RecyclerView found = stock.findViewById(R.id.recyclerview);
        until(() -> count(found) >= 3);
        EditText search = stock.findViewById(R.id.ed_search);
        search.setText("面霜");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        until(() -> count(found) == 1);
        assertEquals("剩余库存：" + cream, text(row(found, 0), R.id.tv_stock));
        // The first tap adds the cream at quantity 1 and the second raises it to 2; it stays one
        // row, which the count of 2 after the black item confirms.
        tapToast(row(found, 0).findViewById(R.id.tv_fh), "添加成功");
        tap(row(found, 0).findViewById(R.id.tv_fh));
        search.setText("");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        until(() -> count(found) >= 3);
        tap(row(found, R.id.tv_product_attr, "颜色:黑").findViewById(R.id.tv_fh));
        tap(stock.findViewById(R.id.image_xx));
        assertEquals(2, count(goods));

        View item = row(goods, 0);
        // Worked: the cream's quantity goes from 2 to 1 after minus, then to 4 after three pluses,
        // which the number dialog then shows.
        tap(item.findViewById(R.id.tv_jian));
        assertEquals("1", text(row(goods, 0), R.id.tv_num));
        tap(row(goods, 0).findViewById(R.id.tv_jia));
        tap(row(goods, 0).findViewById(R.id.tv_jia));
        tap(row(goods, 0).findViewById(R.id.tv_jia));
        tap(row(goods, 0).findViewById(R.id.tv_num));
        Dialog num = dialog();
        EditText input = find(num.getWindow().getDecorView(), EditText.class, null);
        assertEquals("4", input.getText().toString());
        // An 11-digit value is rejected as too large and 0 as below the minimum of 1; 2 is
        // accepted and written back to the row.
        input.setText("99999999999");
        tapToast(button(num, "确定"), "购买数量过大");
        input.setText("0");
        tapToast(button(num, "确定"), "最小购买量为1");
        input.setText("2");
        tap(button(num, "确定"));
        assertEquals("2", text(row(goods, 0), R.id.tv_num));

        // Submit reports only the first missing field, in the order name, phone, province, city,
        // district, details, so each fill moves the toast one step on.
        tapToast(submit, "请填写收货人姓名");
        ((EditText) a.findViewById(R.id.ed_name)).setText("赵六");
        tapToast(submit, "请填写手机号码");
        ((EditText) a.findViewById(R.id.ed_phone)).setText("13912345678");
        tapToast(submit, "请选择省");
        tap(a.findViewById(R.id.tv_addres));
        until(() -> dialog().findViewById(R.id.rv_dialog_address_list1) != null);
        Dialog region = dialog();
        // Choosing a province and closing leaves the city empty, which is what the next submit
        // reports.
        tap(row(region.findViewById(R.id.rv_dialog_address_list1), 0));
        tap(region.findViewById(R.id.iv_dialog_address_closer));
        tapToast(submit, "请选择城市");
        tap(a.findViewById(R.id.tv_addres));
        // The test keeps using region, so it relies on the address control showing the same dialog
        // again.
        until(() -> dialog().isShowing());
        tap(row(region.findViewById(R.id.rv_dialog_address_list1), 0));
        tap(row(region.findViewById(R.id.rv_dialog_address_list2), 1));
        tapToast(submit, "请选择区县");
        // Picking a district closes the dialog and fills the three names; text(a, id) reads the
        // tv_addres that is on screen.
        tap(row(region.findViewById(R.id.rv_dialog_address_list3), 0));
        assertFalse(region.isShowing());
        assertEquals("广东省 深圳市 南山区", text(a, R.id.tv_addres));
        tapToast(submit, "请填写详细地址");
        ((EditText) a.findViewById(R.id.ed_addres_details)).setText("科技园2栋");
        tapToast(submit, "发货单提交成功");
        assertTrue(a.isFinishing());

        // Only the cream is checked: its final quantity of 2 leaves stock.
        assertEquals(cream - 2, stock("面霜"));
        MyOrderShipActivity ship = start(MyOrderShipActivity.class, null, null);
        RecyclerView rows = ship.findViewById(R.id.recyclerview);
        // Row 0 is expected to be the new order, with its two products in the order they were
        // added: cream at 2, black item at 1.
        until(() -> count(rows) > 0);
        View row = row(rows, 0);
        assertEquals("赵六", text(row, R.id.tv_name));
        assertEquals("广东省 深圳市 南山区 科技园2栋", text(row, R.id.tv_addres));
        RecyclerView products = row.findViewById(R.id.recyclerview);
        assertEquals(2, count(products));
        assertEquals("X2", text(row(products, 0), R.id.tv_product_num));
        assertEquals("X1", text(row(products, 1), R.id.tv_product_num));
    }

    /** The in-stock count of the one item whose name has the keyword, as the stock screen shows it. */
    static int stock(String keyword) {
        // Works only when exactly one item matches the keyword; otherwise the wait for one row
        // times out. The 剩余库存： label is stripped before parsing.
        StockActivity s = start(StockActivity.class, null, null);
        RecyclerView rows = s.findViewById(R.id.recyclerview);
        until(() -> count(rows) > 0);
        ((EditText) s.findViewById(R.id.ed_search)).setText(keyword);
        tap(s.findViewById(R.id.tv_zk));
        until(() -> count(rows) == 1);
        return Integer.parseInt(text(row(rows, 0), R.id.tv_stock).replace("剩余库存：", ""));
    }
}
