/*
 * Robolectric tests of buying from the product detail screen. They cover the SKU picker opened by
 * rl_cg (purchase) or rl_ny (sample), the quantity dialog, order confirmation with shipping cost,
 * the pay dialog, and the free-sample address flow. Helpers pick an item in an attribute group,
 * type a quantity into the dialog that tv_num opens, and read text from a dialog's decor view.
 * Tests start from ProductTest.open and follow the picker, confirm and pay dialogs in that order,
 * then check MyOrderPurchaseActivity or MyTakeSampleActivity. The last test drives
 * ProductDialogAdapter directly to check a recycled attribute row.
 */
package com.android.hellolive.Home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.activity.ProductActivity;
import com.android.hellolive.Home.adapter.ProductDialogAdapter;
import com.android.hellolive.Home.bean.ProductBean;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.activity.MyAddresActivity;
import com.android.hellolive.my.activity.MyTakeSampleActivity;
import com.android.hellolive.order.activity.MyOrderPurchaseActivity;
import com.android.hellolive.progressdialog.PayListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20 purchase with Alipay, J21 free sample, and the SKU picker rules they rest on. */
@RunWith(RobolectricTestRunner.class)
/* A phone-tall screen: the default one leaves the bottom SKU picker too short to show both attribute groups. */
@Config(qualifiers = "h800dp")
public class PurchaseTest {

    /**
     * Dialog views are read through the window's decor view so that any id in the dialog's window
     * is found.
     */
    static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** Taps item of attribute group in the open picker. */
    static TextView pick(Dialog picker, int group, int item) {
        // The outer list has one row per attribute group, and each row holds its own inner list of
        // items. The item row is looked up again after the tap, so the label returned is the one
        // shown after the tap.
        RecyclerView groups = picker.findViewById(R.id.recyclerview);
        Ui.tap(Ui.row(Ui.row(groups, group).findViewById(R.id.recyclerview), item));
        return Ui.row(Ui.row(groups, group).findViewById(R.id.recyclerview), item).findViewById(R.id.tv_product_name);
    }

    /** Types n into the number dialog tv_num opens and confirms it. */
    static void quantity(Dialog owner, String n) {
        // The field is found relative to the 确定 button: the button's grandparent holds the
        // EditText as its second child. A change to that dialog's layout breaks this helper.
        Ui.tap(owner.findViewById(R.id.tv_num));
        Dialog input = Ui.dialog();
        ArrayList<View> found = new ArrayList<>();
        root(input).findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        EditText field = (EditText) ((ViewGroup) found.get(0).getParent().getParent()).getChildAt(1);
        field.setText(n);
        Ui.tap(found.get(0));
    }

    static String text(Dialog d, int id) {
        return Ui.text(root(d), id);
    }

    /**
     * Trace: 黑 in size L has no stock, so that pick gives a toast and is not kept. 白 M costs 59.9,
     * and quantity 3 confirms at 3×59.90 = 179.70 plus 3×0.50 = 1.50, which is 181.20. One less
     * gives 119.80 + 1.00 = 120.80, and the pay dialog shows that amount.
     */
    @Test
    public void purchasePicksASkuChecksOutAndAlipayLeavesTheOrderUnpaid() {
        ProductActivity p = ProductTest.open("101");
        Ui.tap(p.findViewById(R.id.rl_cg));
        Dialog picker = Ui.dialog();
        assertEquals("立即采购", text(picker, R.id.bt_bt));
        pick(picker, 0, 1);
        TextView large = pick(picker, 1, 1);
        assertEquals("暂无库存", Ui.toast());
        // L's label stays black, meaning the no-stock item was not left selected.
        assertEquals(p.getResources().getColor(R.color.black), large.getCurrentTextColor());
        pick(picker, 0, 0);
        // Size L was refused, so only a colour is chosen and the buy button answers 请选择产品属性.
        Ui.tap(picker.findViewById(R.id.bt_bt));
        assertEquals("请选择产品属性", Ui.toast());
        pick(picker, 1, 0);
        assertEquals("￥59.9", text(picker, R.id.tv_money));
        assertEquals("颜色-白\n尺码-M\n", text(picker, R.id.tv_choose));
        // Minus at quantity 1 keeps it at 1.
        Ui.tap(picker.findViewById(R.id.tv_jian));
        assertEquals("1", text(picker, R.id.tv_num));
        // 0 is refused and the input dialog stays open. The 11-digit value is refused as too
        // large, and 3 is accepted.
        quantity(picker, "0");
        assertEquals("最小购买量为1", Ui.toast());
        assertTrue(Ui.dialog().isShowing());
        quantity(picker, "99999999999");
        assertEquals("购买数量过大", Ui.toast());
        quantity(picker, "3");
        assertEquals("3", text(picker, R.id.tv_num));

        Ui.tap(picker.findViewById(R.id.bt_bt));
        Dialog confirm = Ui.dialog();
        assertEquals("￥179.70", text(confirm, R.id.tv_product_money));
        assertEquals("￥1.50", text(confirm, R.id.tv_cc_money));
        assertEquals("￥181.20", text(confirm, R.id.tv_allmoney));
        Ui.tap(confirm.findViewById(R.id.tv_jian));
        assertEquals("￥119.80", text(confirm, R.id.tv_product_money));
        assertEquals("￥120.80", text(confirm, R.id.tv_allmoney));
        Ui.tap(confirm.findViewById(R.id.bt_bt));
        // Placing the order runs asynchronously, so the test waits for the pay dialog before
        // reading the 下单成功 toast.
        Ui.until(() -> Ui.dialog() instanceof PayListDialog && Ui.dialog().isShowing());
        assertEquals("下单成功", Ui.toast());

        Dialog pay = Ui.dialog();
        assertEquals("￥120.80", text(pay, R.id.tv_money));
        RecyclerView methods = pay.findViewById(R.id.recyclerview);
        assertEquals("支付宝", Ui.text(Ui.row(methods, 0), R.id.tv_name));
        // Paying with no method selected is refused. Once row 0 is selected, the attempt ends with
        // the 已取消支付 toast.
        Ui.tap(pay.findViewById(R.id.bt_bt));
        assertEquals("请选择支付方式", Ui.toast());
        Ui.tap(Ui.row(methods, 0));
        Ui.tap(pay.findViewById(R.id.bt_bt));
        Ui.toast("已取消支付");

        // The next activity must be the unpaid order list. Its newest row starts with PO plus
        // today's date in BASIC_ISO_DATE form (eight digits) and ends with 待付款.
        Activity orders = StandIn.next(p);
        assertEquals(MyOrderPurchaseActivity.class, orders.getClass());
        assertEquals("unpaid", orders.getIntent().getStringExtra("OrderStatus"));
        RecyclerView list = orders.findViewById(R.id.recyclerview_l);
        Ui.until(() -> Ui.count(list) > 0);
        String newest = Ui.text(Ui.row(list, 0), R.id.tv_order_num);
        assertTrue(newest, newest.startsWith("采购单：PO" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)));
        assertTrue(newest, newest.endsWith("待付款"));
    }

    /**
     * Product 103 has a single choice, 蓝, which is preselected at ￥89.0. Confirm shows ￥89.60,
     * i.e. ￥0.60 shipping for one piece. A second checkout at quantity 2 must show 2×89.00 +
     * 2×0.60 = 179.20, not the first order's amount.
     */
    @Test
    public void singleChoiceIsPreselectedAndGoesStraightToConfirm() {
        ProductActivity p = ProductTest.open("103");
        Ui.tap(p.findViewById(R.id.rl_cg));
        Dialog picker = Ui.dialog();
        assertEquals("颜色-蓝\n", text(picker, R.id.tv_choose));
        assertEquals("￥89.0", text(picker, R.id.tv_money));
        Ui.tap(picker.findViewById(R.id.bt_bt));
        assertEquals("￥89.60", text(Ui.dialog(), R.id.tv_allmoney));
        // Each checkout's pay dialog shows that order's amount.
        Ui.tap(Ui.dialog().findViewById(R.id.bt_bt));
        Ui.until(() -> Ui.dialog() instanceof PayListDialog && Ui.dialog().isShowing());
        Ui.dialog().dismiss();
        Ui.tap(p.findViewById(R.id.rl_cg));
        // Tapping bt_bt through the earlier picker reference works only if rl_cg reopens the same
        // Dialog instance.
        quantity(Ui.dialog(), "2");
        Ui.tap(picker.findViewById(R.id.bt_bt));
        Ui.tap(Ui.dialog().findViewById(R.id.bt_bt));
        Ui.until(() -> Ui.dialog() instanceof PayListDialog && Ui.dialog().isShowing());
        assertEquals("￥179.20", text(Ui.dialog(), R.id.tv_money));
    }

    /**
     * In sample mode tv_jia is disabled. 白 L (SKU 5002) leads to MyAddresActivity with StockID
     * 5002 and the bt_ny button shown. Choosing the second address and confirming submits the
     * request and finishes that screen, and the newest sample row then names the product with its
     * options and the status 审核中.
     */
    @Test
    public void freeSampleGoesToTheChosenAddressAndIsListed() {
        ProductActivity p = ProductTest.open("101");
        Ui.tap(p.findViewById(R.id.rl_ny));
        Dialog picker = Ui.dialog();
        assertEquals("免费拿样", text(picker, R.id.bt_bt));
        assertFalse(picker.findViewById(R.id.tv_jia).isEnabled());
        pick(picker, 0, 0);
        pick(picker, 1, 1);
        Ui.tap(picker.findViewById(R.id.bt_bt));
        assertFalse(picker.isShowing());
        MyAddresActivity addresses = (MyAddresActivity) StandIn.next(p);
        assertEquals("5002", addresses.getIntent().getStringExtra("StockID"));
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.bt_ny).getVisibility());
        RecyclerView list = addresses.findViewById(R.id.recyclerview);
        Ui.until(() -> Ui.count(list) > 1);
        Ui.tap(Ui.row(list, 1));
        Ui.tap(addresses.findViewById(R.id.bt_ny));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认拿样", shadowOf(ask).getMessage().toString());
        // In this dialog the negative button is the one that confirms the sample request.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Ui.toast("拿样申请已提交");
        assertTrue(addresses.isFinishing());

        MyTakeSampleActivity samples = Robolectric.buildActivity(MyTakeSampleActivity.class).setup().get();
        RecyclerView rows = samples.findViewById(R.id.recyclerview);
        Ui.until(() -> Ui.count(rows) > 0);
        assertTrue(Ui.text(Ui.row(rows, 0), R.id.tv_name).endsWith("夏季纯棉T恤 颜色:白 尺码:L"));
        assertEquals("审核中", Ui.text(Ui.row(rows, 0), R.id.tv_staue));
    }

    /**
     * After the out-of-stock pick clears the colour, the earlier 白 L SKU must not be ordered: the
     * button is refused and the picker stays the current dialog.
     */
    @Test
    public void noStaleSkuIsOrdered() {
        ProductActivity p = ProductTest.open("101");
        Ui.tap(p.findViewById(R.id.rl_cg));
        Dialog picker = Ui.dialog();
        pick(picker, 0, 0);
        pick(picker, 1, 1); // 白 L is SKU 5002
        pick(picker, 0, 1); // 黑 L has none, so 黑 is unchecked again and no colour is picked
        assertEquals("暂无库存", Ui.toast());
        Ui.tap(picker.findViewById(R.id.bt_bt));
        assertEquals("请选择产品属性", Ui.toast());
        assertSame(picker, Ui.dialog());
        pick(picker, 0, 0);
        picker.dismiss();
        // A recommended product loaded in place starts with no SKU chosen.
        RecyclerView tj = p.findViewById(R.id.recyclerview_tj);
        Ui.until(() -> Ui.count(tj) == 2);
        Ui.tap(Ui.row(tj, 0));
        Ui.until(() -> "高腰阔腿牛仔裤".equals(ProductTest.text(p, R.id.tv_product_name)));
        Ui.tap(p.findViewById(R.id.rl_cg));
        // With nothing chosen for the new product, bt_bt opens no confirm dialog, so the same
        // picker is still current.
        Ui.tap(picker.findViewById(R.id.bt_bt));
        assertSame(picker, Ui.dialog());
    }

    /**
     * One view holder is bound first to the two-item colour row and then to the one-item size row,
     * being laid out 720 px wide each time. The inner list must end with only M, with no item left
     * over from the colour row.
     */
    @Test
    public void aRecycledAttributeRowShowsItsOwnItems() {
        List<ProductBean.ResultBean.AttrInfoBean.AttrsBean> attrs = JSON.parseArray(
                "[{'Val':'颜色','Items':[{'Val':'白'},{'Val':'黑'}]},{'Val':'尺码','Items':[{'Val':'M'}]}]",
                ProductBean.ResultBean.AttrInfoBean.AttrsBean.class);
        ProductDialogAdapter adapter = new ProductDialogAdapter(RuntimeEnvironment.getApplication(), attrs);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(Ui.list(), 0);
        RecyclerView items = holder.itemView.findViewById(R.id.recyclerview);
        for (int row = 0; row < 2; row++) {
            ((RecyclerView.Adapter) adapter).bindViewHolder(holder, row);
            // Measuring and laying out makes the inner RecyclerView create its child views, so
            // getChildCount counts what a screen would show.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            holder.itemView.layout(0, 0, 720, holder.itemView.getMeasuredHeight());
        }
        assertEquals(1, items.getChildCount());
        assertEquals("M", ((TextView) items.getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString());
    }
}
