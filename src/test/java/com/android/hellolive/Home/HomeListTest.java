package com.android.hellolive.Home;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.activity.ProductActivity;
import com.android.hellolive.Home.fragment.HomeFragment;
import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J10: the home grid, its paging and the product tap. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    @Test
    public void gridPagesAndOpensTheProduct() {
        MainActivity main = StandIn.launchSignedIn();
        View home = Ui.fragment(main, HomeFragment.class).getView();
        RecyclerView grid = home.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshlayout);
        Ui.until(() -> Ui.count(grid) == 6);
        View first = Ui.row(grid, 0);
        assertEquals("夏季纯棉T恤", Ui.text(first, R.id.tv_name));
        assertEquals("佣金:12.00", Ui.text(first, R.id.tv_yj));
        assertEquals("￥59.9", Ui.text(first, R.id.tv_money));
        assertEquals("已出售15件", Ui.text(first, R.id.tv_cs_num));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_rm).getVisibility());
        assertEquals(View.GONE, Ui.row(grid, 1).findViewById(R.id.tv_rm).getVisibility());

        // Page 2 is empty: the list stays as it is and the footer closes.
        refresh.autoLoadMore();
        StandIn.run(300);
        Ui.until(() -> refresh.getState() == RefreshState.None);
        assertEquals(6, Ui.count(grid));
        // Pulling down starts again from page 1 rather than adding to (or paging past) the list.
        refresh.autoRefresh();
        StandIn.run(300);
        Ui.until(() -> refresh.getState() == RefreshState.None && Ui.count(grid) > 0);
        StandIn.run(300);
        assertEquals(6, Ui.count(grid));
        assertEquals("夏季纯棉T恤", Ui.text(Ui.row(grid, 0), R.id.tv_name));

        Ui.tap(Ui.row(grid, 3));
        Activity product = StandIn.next(main);
        assertEquals(ProductActivity.class, product.getClass());
        assertEquals("104", product.getIntent().getStringExtra("pid"));
    }
}
