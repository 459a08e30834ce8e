/*
 * Robolectric tests of the help screen opened from the My tab's tv_bz entry. groups reads the
 * outer list group by group, each as a type name followed by the titles in its inner list. search
 * types a keyword and fires the box's editor action. One test browses, searches and opens an
 * article; the other checks that searching and clearing rebuild the groups and that loading more
 * repeats nothing.
 */
package com.android.hellolive.my;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.activity.HelpDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static com.android.hellolive.my.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /** The list as shown: "TypeName: title, title" a group. */
    static List<String> groups(Activity help) {
        StandIn.run(300);
        RecyclerView list = help.findViewById(R.id.recyclerview);
        List<String> out = new ArrayList<>();
        // Counts from the adapter, not the attached children, and scrolls to each position so its
        // holder exists before it is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            StandIn.run(100);
            View group = list.findViewHolderForAdapterPosition(i).itemView;
            RecyclerView items = group.findViewById(R.id.recyclerview);
            StringBuilder s = new StringBuilder(text(group.findViewById(R.id.tv_name)) + ":");
            // Titles follow the colon after one space and are separated by ", "; a group with no
            // attached items gives just "Name:".
            for (int k = 0; k < items.getChildCount(); k++) s.append(k == 0 ? " " : ", ").append(text(items.getChildAt(k).findViewById(R.id.tv_name)));
            out.add(s.toString());
        }
        return out;
    }

    static void search(Activity help, String keyword) {
        EditText box = help.findViewById(R.id.ed_search);
        box.setText(keyword);
        // Masking imeOptions with IME_MASK_ACTION gives the action the box is set up for, the one
        // its key would send.
        box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        StandIn.run(1500);
    }

    /** J48: articles grouped by type, keyword search, and an article's detail. */
    @Test
    public void browseSearchAndRead() {
        Activity help = StandIn.fromMyTab(StandIn.launchSignedIn(), R.id.tv_bz);
        // Waits for at least one group before reading them.
        assertTrue(StandIn.until(() -> ((RecyclerView) help.findViewById(R.id.recyclerview)).getChildCount() > 0, 5000));
        assertEquals(List.of("新手入门: 如何采购商品, 如何申请免费拿样", "钱包问题: 如何提现, 充值多久到账",
                "发货与库存: 如何创建发货单, 库存如何退回"), groups(help));

        search(help, "提现");
        assertEquals(List.of("钱包问题: 如何提现"), groups(help));

        // The first item of the first group, the only match for "提现", is opened.
        RecyclerView items = ((RecyclerView) help.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.recyclerview);
        items.getChildAt(0).findViewById(R.id.tv_name).performClick();
        Activity detail = StandIn.next(help);
        assertEquals(HelpDetailsActivity.class, detail.getClass());
        assertTrue(StandIn.until(() -> !text(detail.findViewById(R.id.tv_ms_title)).isEmpty(), 5000));
        // The detail title shows the article's type, and its heading shows the article title.
        assertEquals("钱包问题", text(detail.findViewById(R.id.tv_title)));
        assertEquals("如何提现", text(detail.findViewById(R.id.tv_ms_title)));
        assertEquals("创建时间：2024-01-03", text(detail.findViewById(R.id.tv_time)));
        // The body is loaded into the WebView as data with a base URL and must contain the given
        // phrase.
        assertTrue(Shadows.shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("绑定支付宝账号"));
    }

    /** A new search or a cleared keyword rebuilds the groups from page 1; loading more does not repeat a page. */
    @Test
    public void searchRebuildsAndPagingAppends() {
        Activity help = StandIn.fromMyTab(StandIn.launchSignedIn(), R.id.tv_bz);
        StandIn.run(1500);
        List<String> all = groups(help);
        search(help, "库存");
        // Matching is not only on titles: "如何采购商品" stays although its title lacks "库存".
        assertEquals(List.of("新手入门: 如何采购商品", "发货与库存: 如何创建发货单, 库存如何退回"), groups(help));
        search(help, "");
        // Clearing the keyword brings back the same groups as before the search.
        assertEquals(all, groups(help));
        ((SmartRefreshLayout) help.findViewById(R.id.refreshlayout)).autoLoadMore();
        StandIn.run(2000);
        // After a load-more the groups are unchanged, so no page is repeated.
        assertEquals(all, groups(help));
        MyTabTest.failedRefreshLeavesNoStaleRows(help, "Search/GetArticleList");
    }
}
