/*
 * Robolectric tests of the wallet screen, reached by the tv_qb entry of the My tab. They cover a
 * recharge that the payment SDK cancels, a withdrawal that lowers the balance and appears in the
 * details list, the input checks of both dialogs, and the details list's colours and paging.
 * Amounts are compared as BigDecimal values parsed from the ￥-prefixed text of tv_money. Waits go
 * through StandIn.until with time limits, since some results arrive on other threads.
 */
package com.android.hellolive.my;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.AppContent;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.activity.MySettingNameActivity;
import com.android.hellolive.my.activity.MyWalletDetailsActivity;
import com.android.hellolive.my.adapter.MyWalletDetailsListAdapter;
import com.android.hellolive.my.bean.MyWalletDetailsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Waits for the toast in real time: the Alipay SDK works on its own threads. */
    static boolean toasted(String text) {
        // Polls for up to 45000 ms and gives false if the latest toast never equals text.
        return StandIn.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 45000);
    }

    static Activity openWallet() {
        Activity wallet = StandIn.fromMyTab(StandIn.launchSignedIn(), R.id.tv_qb);
        // The wallet is ready once tv_money reads ￥ followed by a two-decimal number, for example
        // ￥12.50.
        assertTrue(StandIn.until(() -> text(wallet.findViewById(R.id.tv_money)).matches("￥\\d+\\.\\d\\d"), 5000));
        return wallet;
    }

    static BigDecimal balance(Activity wallet) {
        // Drops the leading ￥ and parses the rest, so ￥12.50 gives 12.50 with scale 2.
        return new BigDecimal(text(wallet.findViewById(R.id.tv_money)).substring(1));
    }

    /**
     * Returns the latest dialog after the click, which is an older one if this click opened none.
     */
    static Dialog tap(Activity wallet, int id) {
        wallet.findViewById(id).performClick();
        StandIn.run(300);
        return ShadowDialog.getLatestDialog();
    }

    /** J45 + J46: recharge is refused by Alipay (balance kept); a withdrawal lowers the balance and is listed. */
    @Test
    public void rechargeCancelsAndWithdrawLowersBalanceAndIsListed() {
        Activity wallet = openWallet();
        BigDecimal before = balance(wallet);

        // the methods show in a dialog opened after they arrived
        assertTrue(StandIn.until(() -> ((RecyclerView) tap(wallet, R.id.tv_cz).findViewById(R.id.recyclerview)).getChildCount() > 0, 5000));
        // until may have tapped tv_cz several times, so the latest dialog is the one whose method
        // list is filled.
        Dialog cz = ShadowDialog.getLatestDialog();
        ((RecyclerView) cz.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        ((EditText) cz.findViewById(R.id.ed_money)).setText("10");
        // With a method chosen and 10 entered, the payment is cancelled, so the balance must not
        // change.
        cz.findViewById(R.id.bt_bt).performClick();
        assertTrue(toasted("已取消支付"));
        StandIn.run(1000);
        assertEquals(before, balance(wallet));

        Dialog tx = tap(wallet, R.id.tv_tx);
        // The withdrawal dialog names the Alipay account from the cached user info.
        assertEquals("支付宝账号（" + AppContent.userInfo.zfb_withdraw + ")", text(tx.findViewById(R.id.tv_zfb)));
        ((EditText) tx.findViewById(R.id.ed_money)).setText("1.25");
        tx.findViewById(R.id.bt_bt).performClick();
        assertTrue(toasted("提现申请已提交"));
        // BigDecimal.equals also compares scale, so 12.50 minus 1.25 gives 11.25 at scale 2, which
        // must match the parsed text exactly.
        assertTrue(StandIn.until(() -> balance(wallet).equals(before.subtract(new BigDecimal("1.25"))), 5000));

        wallet.findViewById(R.id.tv_wallect_details).performClick();
        Activity details = StandIn.next(wallet);
        assertEquals(MyWalletDetailsActivity.class, details.getClass());
        RecyclerView rows = details.findViewById(R.id.recyclerview);
        assertTrue(StandIn.until(() -> rows.getChildCount() > 0, 5000));
        View top = rows.getChildAt(0);
        assertEquals("提现", text(top.findViewById(R.id.tv_name)));
        assertEquals("-1.25", text(top.findViewById(R.id.tv_money)));
        assertTrue(text(top.findViewById(R.id.tv_time)).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // setScale(2) prints the balance with two decimals, for example 11.25, to match the row's
        // 余额 text.
        assertEquals("余额 " + balance(wallet).setScale(2), text(top.findViewById(R.id.tv_allmoney)));
    }

    /** The dialogs' checks: amount and method required, no withdrawal above the balance; 全部 and 添加. */
    @Test
    public void amountChecks() {
        Activity wallet = openWallet();
        BigDecimal before = balance(wallet);

        Dialog cz = tap(wallet, R.id.tv_cz);
        // The empty amount is checked before the payment method.
        cz.findViewById(R.id.bt_bt).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) cz.findViewById(R.id.ed_money)).setText("10");
        cz.findViewById(R.id.bt_bt).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        cz.dismiss();

        Dialog tx = tap(wallet, R.id.tv_tx);
        EditText money = tx.findViewById(R.id.ed_money);
        // 全部 fills in the whole balance. compareTo ignores scale, so 12.5 and 12.50 count as
        // equal.
        tx.findViewById(R.id.tv_all).performClick();
        assertEquals(0, new BigDecimal(money.getText().toString()).compareTo(before));
        // A lone dot is not a number and gets the same hint as an empty amount.
        money.setText(".");
        tx.findViewById(R.id.bt_bt).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // One cent above the balance, for example 12.51 against 12.50, must be refused and keep
        // the dialog showing.
        money.setText(before.add(new BigDecimal("0.01")).toPlainString());
        tx.findViewById(R.id.bt_bt).performClick();
        assertEquals("提现金额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(tx.isShowing());

        tx.findViewById(R.id.tv_add).performClick();
        assertEquals(MySettingNameActivity.class, StandIn.next(wallet).getClass());
    }

    /** J46: "-" amounts black, others red; loading more appends the next page instead of repeating one. */
    @Test
    public void transactionsColouredBySignAndPaged() throws Exception {
        StandIn.launchSignedIn();
        // The activity is built directly rather than through the My tab; launchSignedIn above
        // still supplies the session.
        Activity details = Robolectric.buildActivity(MyWalletDetailsActivity.class).setup().get();
        RecyclerView rows = details.findViewById(R.id.recyclerview);
        assertTrue(StandIn.until(() -> rows.getAdapter().getItemCount() > 0, 5000));
        int n = rows.getAdapter().getItemCount(), black = details.getColor(R.color.black), red = details.getColor(R.color.red);
        Set<Character> signs = new HashSet<>();
        for (int i = 0; i < n; i++) {
            // Scrolls each position into view so that a holder is bound for it, since
            // findViewHolderForAdapterPosition gives null for unbound rows.
            rows.scrollToPosition(i);
            StandIn.run(100);
            TextView money = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_money);
            char sign = text(money).charAt(0);
            signs.add(sign);
            assertEquals(sign == '-' ? black : red, money.getCurrentTextColor());
        }
        // The test data must hold both signs, or the colour check would cover only one case.
        assertEquals(Set.of('+', '-'), signs);
        ((SmartRefreshLayout) details.findViewById(R.id.refreshlayout)).autoLoadMore();
        StandIn.run(2000);
        // The count is still n after load-more, so no page is appended twice.
        assertEquals(n, rows.getAdapter().getItemCount());
        MyTabTest.failedLoadMoreKeepsPage(details, "Pay/GetTransaction");
        MyTabTest.failedRefreshLeavesNoStaleRows(details, "Pay/GetTransaction");

        // Binds one hand-made entry with a fresh adapter. With only an amount set, tv_money must
        // show the amount unchanged, with no sign added.
        MyWalletDetailsBean.ResultBean entry = new MyWalletDetailsBean.ResultBean();
        entry.setAmount("5.00"); // and no operator
        RecyclerView.Adapter adapter = new MyWalletDetailsListAdapter(details, List.of(entry));
        // createViewHolder and bindViewHolder run the adapter's create and bind steps directly,
        // without attaching the holder to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("5.00", text(holder.itemView.findViewById(R.id.tv_money)));
    }
}
