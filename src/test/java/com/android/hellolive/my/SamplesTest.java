/*
 * Robolectric test of the sample-request screen, reached by the li_ny entry of the My tab. It
 * switches between the 审核中, 审核失败 and 审核成功 tabs and checks each row's status and reason line. It
 * then runs MyTabTest's paging and failure checks against the Product/GetSampleList route.
 */
package com.android.hellolive.my;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SamplesTest {
    /** Every row shows the tab's status label, and the reason line only under 审核失败. */
    private static void assertTab(Activity samples, String label) {
        RecyclerView list = samples.findViewById(R.id.recyclerview);
        // With no rows the loop would pass on nothing, so at least one row is required.
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(label, MyTabTest.text(list.getChildAt(i), R.id.tv_staue));
            // The reason view must be visible exactly on the 审核失败 tab and not visible on any other
            // tab.
            assertEquals(label.equals("审核失败"), list.getChildAt(i).findViewById(R.id.tv_msg).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void requestsByStatusTab() throws Exception {
        MyFragment my = MyTabTest.open();
        my.getView().findViewById(R.id.li_ny).performClick();
        Activity samples = StandIn.next(my.getActivity());
        StandIn.run(1500);
        assertTab(samples, "审核中");
        MyTabTest.tap(samples.findViewById(R.id.tv_shsb));
        StandIn.run(1500);
        assertTab(samples, "审核失败");
        assertTrue(MyTabTest.rows(samples, R.id.tv_msg).contains("失败原因：该商品样品已发放完毕\n"));
        assertTrue(MyTabTest.rows(samples, R.id.tv_time).contains("2024-01-04 09:00\n"));
        MyTabTest.pagingKeepsRows(samples, R.id.tv_msg);
        MyTabTest.tap(samples.findViewById(R.id.tv_shcg));
        StandIn.run(1500);
        assertTab(samples, "审核成功");
        // Both failure checks arm the route this list loads from, so the armed failure hits this
        // screen's next request.
        MyTabTest.failedLoadMoreKeepsPage(samples, "Product/GetSampleList");
        MyTabTest.failedRefreshLeavesNoStaleRows(samples, "Product/GetSampleList");
    }
}
