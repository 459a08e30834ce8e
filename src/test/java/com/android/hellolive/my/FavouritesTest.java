/*
 * Robolectric test of the favourites list opened from the My tab's li_sc entry: the listed
 * products, paging, opening a product, and failed load-more and refresh.
 */
package com.android.hellolive.my;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @Test
    public void collectedProductsOpenTheProduct() throws Exception {
        MyFragment my = MyTabTest.open();
        my.getView().findViewById(R.id.li_sc).performClick();
        Activity favourites = StandIn.next(my.getActivity());
        StandIn.run(1500);
        String names = MyTabTest.rows(favourites, R.id.tv_name);
        // The names are passed as the failure message so a mismatch shows the whole list.
        assertTrue(names, names.contains("夏季纯棉T恤\n") && names.contains("保湿修护面霜\n") && !names.contains("高腰阔腿牛仔裤"));
        MyTabTest.pagingKeepsRows(favourites, R.id.tv_name);
        RecyclerView list = favourites.findViewById(R.id.recyclerview);
        // The row's position in the joined names is also its child index, so the right row is
        // tapped; 保湿修护面霜 opens product 104.
        int row = Arrays.asList(names.split("\n")).indexOf("保湿修护面霜");
        assertEquals("ProductActivity pid=104", MyTabTest.opens(favourites, list.getChildAt(row)));
        MyTabTest.failedLoadMoreKeepsPage(favourites, "product");
        MyTabTest.failedRefreshLeavesNoStaleRows(favourites, "product");
    }
}
