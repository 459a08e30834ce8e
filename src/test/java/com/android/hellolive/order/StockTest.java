/*
 * One Robolectric test walks the private stock screen from the My tab: the shipped tab, a keyword
 * search, the ship button that opens the create-order screen with the item, and the return
 * dialog's checks. The back helper opens a row's return dialog and, given a quantity, runs the
 * confirm path. Limits are measured against the remaining stock read at run time.
 */
package com.android.hellolive.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.order.activity.GenerateInvoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.android.hellolive.order.Ui.*;
import static org.junit.Assert.*;

/** J44 private stock. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    /** J44: 在库 / 已出库 with a keyword; ship opens J43 with the item; a return asks a quantity within the stock and reloads. */
    @Test
    public void tabsShipAndReturnWithinStock() {
        Activity a = StandIn.fromMyTab(StandIn.launchSignedIn(), R.id.tv_kc);
        RecyclerView rows = a.findViewById(R.id.recyclerview);
        until(() -> count(rows) > 0);
        tap(a.findViewById(R.id.tv_yck));
        // Shipped rows show 已出库存 and hide the return button.
        until(() -> text(row(rows, 0), R.id.tv_stock).startsWith("已出库存："));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_th).getVisibility());
        ((EditText) a.findViewById(R.id.ed_search)).setText("T恤");
        tap(a.findViewById(R.id.tv_zk));
        // The search must bring back in-stock rows, so the wait also checks the 剩余库存 prefix and
        // not only the count.
        until(() -> count(rows) == 2 && text(row(rows, 0), R.id.tv_stock).startsWith("剩余库存："));
        View row = row(rows, R.id.tv_bh, "SKU-5003");
        assertEquals("夏季纯棉T恤", text(row, R.id.tv_product_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_fh).getVisibility());
        int left = Integer.parseInt(text(row, R.id.tv_stock).replace("剩余库存：", ""));

        tap(row.findViewById(R.id.tv_fh));
        Activity ship = StandIn.next(a);
        assertTrue(ship instanceof GenerateInvoiceActivity);
        RecyclerView goods = ship.findViewById(R.id.recyclerview);
        assertEquals(1, count(goods));
        // The item arrives on the create screen as one row at quantity 1.
        assertEquals("1", text(row(goods, 0), R.id.tv_num));

        Dialog back = back(row, null);
        assertEquals("当前商品剩余库存" + left + ",", text(back.getWindow().getDecorView(), R.id.tv_stocknum));
        tapToast(back.findViewById(R.id.bt_bt), "请输入退货数量");
        // The dialog's return-all button fills the whole remaining stock, e.g. 10 when left is 10.
        tap(back.findViewById(R.id.tv_th));
        assertEquals("" + left, ((EditText) back.findViewById(R.id.ed_num)).getText().toString());
        // Earlier toasts are cleared so the wait can only match the 库存不足 from asking for one more
        // than is left.
        ShadowToast.reset();
        back(row, "" + (left + 1));
        until(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));

        // The row is looked up again by SKU because the list reloads after a return and the old
        // view may be rebound to another item.
        back(row(rows, R.id.tv_bh, "SKU-5003"), "1");
        until(() -> text(row(rows, R.id.tv_bh, "SKU-5003"), R.id.tv_stock).equals("剩余库存：" + (left - 1)));
    }

    /** Opens the return dialog of row; with a quantity, types it, confirms and answers 确定. */
    private static Dialog back(View row, String qty) {
        tap(row.findViewById(R.id.tv_th));
        Dialog d = dialog();
        if (qty != null) {
            ((EditText) d.findViewById(R.id.ed_num)).setText(qty);
            tap(d.findViewById(R.id.bt_bt));
            AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
            // The confirm AlertDialog repeats the typed quantity, and its negative button carries
            // out the return.
            assertEquals("确认退货数量：" + qty, Shadows.shadowOf(sure).getMessage().toString());
            tap(sure.getButton(DialogInterface.BUTTON_NEGATIVE));
            // The input dialog closes on confirm even when the quantity is then refused for lack
            // of stock.
            assertFalse(d.isShowing());
        }
        return d;
    }
}
