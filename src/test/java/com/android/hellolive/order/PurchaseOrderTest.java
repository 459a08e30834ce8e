/*
 * Robolectric tests of the purchase-order list and the order detail screen. The list has a chip
 * row (recyclerview_h) for the status and an order list (recyclerview_l). Tests reach the list
 * from the My tab or start it with an OrderStatus extra, then drive the chips, the date filter,
 * paging and the pay dialog through the helpers imported from Ui. newUnpaidOrder places an order
 * through HttpMethod.CheckOut so that an unpaid order exists to pay or cancel. The detail tests
 * start MyOrderDetailsPurchaseActivity with an order_id and check totals, copying, paying and
 * cancelling with a reason.
 */
package com.android.hellolive.order;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.order.activity.MyOrderDetailsPurchaseActivity;
import com.android.hellolive.order.activity.MyOrderPurchaseActivity;
import com.android.hellolive.my.bean.MyOrderDetailsPurchaseBean;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.android.hellolive.order.Ui.*;
import static org.junit.Assert.*;

/** J40 purchase orders and J41 order detail. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {

    /** J40: the unpaid chip is preselected; 支付 goes through the payment list to Alipay, which does not pay here. */
    @Test
    public void unpaidOrderPaysThroughAlipayWhichCancels() throws Exception {
        MainActivity main = StandIn.launchSignedIn();
        // The order is placed before the list opens, so the first load already includes it.
        newUnpaidOrder();
        Activity a = StandIn.fromMyTab(main, R.id.tv_cg);
        RecyclerView chips = a.findViewById(R.id.recyclerview_h), rows = a.findViewById(R.id.recyclerview_l);
        until(() -> count(rows) > 0);
        TextView chip = row(chips, 0).findViewById(R.id.tv_name);
        assertEquals("待付款", chip.getText().toString());
        // The preselected chip is drawn in white.
        assertEquals(Color.WHITE, chip.getCurrentTextColor());
        for (int i = 0; i < count(rows); i++) {
            // Every row's number ends with the unpaid label, and every row shows a pay button.
            assertTrue(text(row(rows, i), R.id.tv_order_num).endsWith("-待付款"));
            assertEquals(View.VISIBLE, row(rows, i).findViewById(R.id.tv_pay).getVisibility());
        }
        tap(row(rows, 0).findViewById(R.id.tv_pay));
        until(() -> dialog().isShowing() && dialog().findViewById(R.id.bt_bt) != null);
        Dialog pay = dialog();
        // The pay dialog shows the amount as ￥ followed by two decimals.
        assertTrue(text(pay.getWindow().getDecorView(), R.id.tv_money).matches("￥\\d+\\.\\d\\d"));
        // Confirming without a method is refused. After the first method is chosen, the payment is
        // cancelled and the dialog closes.
        tapToast(pay.findViewById(R.id.bt_bt), "请选择支付方式");
        tap(row(pay.findViewById(R.id.recyclerview), 0));
        tapToast(pay.findViewById(R.id.bt_bt), "已取消支付");
        assertFalse(pay.isShowing());

        // another order's 支付 shows that order's own amount
        Field f = MyOrderPurchaseActivity.class.getDeclaredField("Llist");
        // Reads the activity's private Llist, the orders the rows are bound to. The unchecked cast
        // takes its element type on trust.
        f.setAccessible(true);
        List<com.android.hellolive.my.bean.OrderPurchaseBean.ResultBean> orders = (List) f.get(a);
        View other = row(rows, R.id.tv_order_num, "PO202401100003");
        tap(other.findViewById(R.id.tv_pay));
        until(() -> dialog().isShowing() && dialog().findViewById(R.id.bt_bt) != null);
        // The row's tag is the index of its order in Llist, so the dialog must show that order's
        // formatted amount.
        assertEquals(orders.get((Integer) other.getTag()).getOrder_amount_strformat(),
                text(dialog().getWindow().getDecorView(), R.id.tv_money));
        dialog().dismiss();

        // an order the server sent without a number is not paid
        orders.get(0).setMerger_sn("");
        tapToast(row(rows, 0).findViewById(R.id.tv_pay), "订单异常");
    }

    /** J40: the paid extra preselects 已付款; 全部 within January 2024 lists the four orders of the data file; a row or its goods opens that order. */
    @Test
    public void dateRangeAndRowsOpenTheirOwnOrder() {
        StandIn.launchSignedIn();
        // The paid extra must select the second chip, at index 1.
        MyOrderPurchaseActivity a = start(MyOrderPurchaseActivity.class, "OrderStatus", "paid");
        RecyclerView chips = a.findViewById(R.id.recyclerview_h), rows = a.findViewById(R.id.recyclerview_l);
        until(() -> count(rows) > 0);
        assertEquals(Color.WHITE, ((TextView) row(chips, 1).findViewById(R.id.tv_name)).getCurrentTextColor());
        for (int i = 0; i < count(rows); i++) assertTrue(text(row(rows, i), R.id.tv_order_num).endsWith("-已付款"));
        tap(row(chips, R.id.tv_name, "全部"));
        // 全部 must list at least the four orders of the test data.
        until(() -> count(rows) >= 4);
        // a failed load-more is tried again from the same page
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        // Shrinks the server's pages to two items. The finally block sets the size back to 0 so
        // later tests are unaffected.
        StandIn.SERVER.pageSize(2);
        try {
            // Filtering to January 2024 restarts the list, whose first page of two starts with
            // PO202401120004.
            january(a.findViewById(R.id.im_time), 2024);
            until(() -> count(rows) == 2 && text(row(rows, 0), R.id.tv_order_num).contains("PO202401120004"));
            StandIn.SERVER.failNext("Order/GetOrdersByStatus");
            refresh.autoLoadMore();
            // Waits for the failure toast and for the layout to be back at RefreshState.None
            // before the second load-more starts.
            until(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()) && refresh.getState() == RefreshState.None);
            refresh.autoLoadMore();
            // Four rows after the retry show that the failed load did not move the page counter.
            until(() -> count(rows) == 4);
        } finally {
            StandIn.SERVER.pageSize(0);
        }
        // Rows 2 and 3 come from the second page: the orders of 01-06 and then 9001.
        assertEquals("采购单：PO202401060002-已付款", text(row(rows, 2), R.id.tv_order_num));
        assertEquals("采购日期2024-01-06 14:05", text(row(rows, 2), R.id.tv_time));
        View goods = row(row(rows, 2).findViewById(R.id.recyclerview), 0);
        assertEquals("保湿修护面霜", text(goods, R.id.tv_name));
        assertEquals("X15", text(goods, R.id.tv_product_num));
        // A tap on a goods row and a tap on the order row each start the detail with that order's
        // own id.
        tap(goods);
        assertEquals("9002", Shadows.shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));
        tap(row(rows, 3));
        assertEquals("9001", Shadows.shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));

        // a tab tap empties the list at once: scrolling before the reply binds no row of the old list
        View cancelled = row(chips, R.id.tv_name, "已取消");
        row(rows, 0);
        assertTrue(rows.canScrollVertically(1));
        cancelled.performClick();
        // Scrolls at once after the chip tap, before the reply arrives. The 已取消 reply must then
        // hold exactly one order.
        rows.scrollBy(0, 2000);
        until(() -> count(rows) == 1);
    }

    /** J41: a paid order's goods, totals, numbers and time; its number copies; no pay bar. */
    @Test
    public void paidOrderDetailShowsTotalsAndCopiesNumber() {
        StandIn.launchSignedIn();
        MyOrderDetailsPurchaseActivity d = start(MyOrderDetailsPurchaseActivity.class, "order_id", "9001");
        RecyclerView groups = d.findViewById(R.id.recyclerview);
        until(() -> count(groups) > 0);
        // Order 9001 has one store group with two goods.
        assertEquals(1, count(groups));
        assertEquals("鹿鸣服饰旗舰店", text(row(groups, 0), R.id.tv_name));
        RecyclerView goods = row(groups, 0).findViewById(R.id.recyclerview);
        assertEquals(2, count(goods));
        assertEquals("采购额：￥ 1198.00", text(row(goods, 0), R.id.tv_allmoney));
        // Goods of 1827.00 plus freight of 15.00 give the paid total of 1842.00.
        assertEquals("￥1827.00", text(d, R.id.tv_product_money));
        assertEquals("￥15.00", text(d, R.id.tv_yf_money));
        assertEquals("￥1842.00", text(d, R.id.tv_sfk_money));
        assertEquals("2024010522001400001", text(d, R.id.tv_ls_num));
        assertEquals("2024-01-05 10:20", text(d, R.id.tv_time));
        assertEquals(View.GONE, d.findViewById(R.id.li_pay).getVisibility());
        tapToast(d.findViewById(R.id.tv_copy), "复制成功");
        // The copied text is the order number, not the transaction number shown in tv_ls_num.
        assertClip("PO202401050001");

        // the store row rebound to another order's goods shows those goods
        String[] json = {null};
        // Fetches order 9002 with the signed-in id and key through the same HttpMethod call, then
        // passes the parsed result to d.Success directly.
        Map<String, Object> map = new HashMap<>(Map.of("id", StandIn.USER_ID, "user_key", StandIn.USER_KEY, "order_id", "9002"));
        HttpMethod.getStringInstance().GetOrderDetail(new StringProgressSubscriber<>(null, s -> json[0] = s), map);
        until(() -> json[0] != null);
        d.Success(JSON.parseObject(json[0], MyOrderDetailsPurchaseBean.class).getResult());
        StandIn.run(100);
        // The reused store row must now list the single item of order 9002, not the two goods of
        // 9001.
        RecyclerView other = row(groups, 0).findViewById(R.id.recyclerview);
        assertEquals(1, other.getChildCount());
        assertEquals("保湿修护面霜", text(row(other, 0), R.id.tv_name));
    }

    /** J41: an unpaid order pays as in J40 (back to the list), then is cancelled with a reason and shows under 已取消. */
    @Test
    public void unpaidOrderDetailPaysThenCancelsWithReason() {
        StandIn.launchSignedIn();
        String sn = newUnpaidOrder();
        MyOrderPurchaseActivity list = start(MyOrderPurchaseActivity.class, "OrderStatus", "unpaid");
        RecyclerView rows = list.findViewById(R.id.recyclerview_l);
        until(() -> count(rows) > 0);
        tap(row(rows, R.id.tv_order_num, sn));
        Activity d = StandIn.next(list);
        // The detail is ready once it shows the new order's number.
        until(() -> text(d, R.id.tv_order_num).equals(sn));
        assertEquals(View.VISIBLE, d.findViewById(R.id.li_pay).getVisibility());
        // Two lipsticks total ￥80.20 here; the pay dialog shows 80.20 without the sign.
        assertEquals("￥80.20", text(d, R.id.tv_sfk_money));

        tap(d.findViewById(R.id.tv_pay));
        until(() -> dialog().findViewById(R.id.bt_bt) != null);
        Dialog pay = dialog();
        assertEquals("80.20", text(pay.getWindow().getDecorView(), R.id.tv_money));
        tap(row(pay.findViewById(R.id.recyclerview), 0));
        tapToast(pay.findViewById(R.id.bt_bt), "已取消支付");
        // A cancelled payment starts the order list again.
        assertTrue(StandIn.next(d) instanceof MyOrderPurchaseActivity);

        tap(d.findViewById(R.id.tv_delorder));
        until(() -> button(dialog(), "取消订单原因") != null);
        Dialog why = dialog();
        ListView reasons = find(why.getWindow().getDecorView(), ListView.class, null);
        // Picks the second reason, at position 1, passing the adapter's own view for it.
        reasons.performItemClick(reasons.getAdapter().getView(1, null, reasons), 1, 1);
        tapToast(button(why, "确定"), "订单已取消");
        // Confirming the reason must cancel the order and finish the detail screen.
        assertTrue(d.isFinishing());

        // The 已取消 chip of the list, still open, must now show the new order with the cancelled
        // label.
        tap(row(list.findViewById(R.id.recyclerview_h), R.id.tv_name, "已取消"));
        until(() -> count(rows) > 0);
        assertEquals("采购单：" + sn + "-已取消", text(row(rows, R.id.tv_order_num, sn), R.id.tv_order_num));
    }

    /** A new unpaid order for two of a lipstick, placed as the product page's 采购 places it; returns its number. */
    private static String newUnpaidOrder() {
        // Same fields as the product page's order: the signed-in id and key, stock 5041 and a
        // count of 2.
        Map<String, Object> map = new HashMap<>();
        map.put("id", StandIn.USER_ID);
        map.put("user_key", StandIn.USER_KEY);
        map.put("StockID", "5041");
        map.put("BuyCount", "2");
        String[] sn = {null};
        // The callback stores result.OrderNO from the JSON reply, and until waits for it to be
        // set.
        HttpMethod.getStringInstance().CheckOut(new StringProgressSubscriber<>(null,
                s -> sn[0] = JSON.parseObject(s).getJSONObject("result").getString("OrderNO")), map);
        until(() -> sn[0] != null);
        return sn[0];
    }
}
