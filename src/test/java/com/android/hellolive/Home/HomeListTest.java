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

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.android.hellolive.Home.activity.ShopHomeActivity;
import com.android.hellolive.Home.adapter.HomeListAdapter;
import com.android.hellolive.Home.bean.HomeListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

    /** Names of the rows the grid shows, in order. */
    private static String names(RecyclerView grid) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < Ui.count(grid); i++) b.append(Ui.text(Ui.row(grid, i), R.id.tv_name)).append(i + 1 < Ui.count(grid) ? "," : "");
        return b.toString();
    }

    /** The row count the grid's adapter has told its observers of (-1 after an insert past the end). */
    private static int[] notified(RecyclerView grid) {
        int[] n = {Ui.count(grid)};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                n[0] = Ui.count(grid);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                n[0] = start <= n[0] ? n[0] + count : -1;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                n[0] -= count;
            }
        });
        return n;
    }

    /** Pulls or loads more and waits for the grid to settle. */
    private static void settle(SmartRefreshLayout refresh, boolean more) {
        if (more) refresh.autoLoadMore();
        else refresh.autoRefresh();
        StandIn.run(300);
        Ui.until(() -> refresh.getState() == RefreshState.None);
        StandIn.run(300);
    }

    /** Pages the grid by two: a pull, a load-more that fails and its retry (which leave rows rows, named names), then a failed pull. */
    private static void pagesByTwo(RecyclerView grid, SmartRefreshLayout refresh, int rows, String names) {
        int[] notified = notified(grid);
        StandIn.SERVER.pageSize(2);
        try {
            settle(refresh, false);
            assertEquals(2, notified[0]);
            assertEquals("夏季纯棉T恤,高腰阔腿牛仔裤", names(grid));
            StandIn.SERVER.failNext("product");
            settle(refresh, true);
            settle(refresh, true); // the failed page 2 is asked for again
            assertEquals(rows, notified[0]);
            assertEquals(names, names(grid));
            // A failed pull leaves no rows on screen that the emptied list no longer has.
            StandIn.SERVER.failNext("product");
            settle(refresh, false);
            assertEquals(0, grid.getChildCount());
        } finally {
            StandIn.SERVER.pageSize(0);
        }
    }

    @Test
    public void pagesOfSeveralRowsAFailedLoadMoreAndAFailedRefresh() {
        MainActivity main = StandIn.launchSignedIn();
        View home = Ui.fragment(main, HomeFragment.class).getView();
        RecyclerView grid = home.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshlayout);
        Ui.until(() -> Ui.count(grid) == 6);
        pagesByTwo(grid, refresh, 4, "夏季纯棉T恤,高腰阔腿牛仔裤,男士商务衬衫,保湿修护面霜");
    }

    @Test
    public void storeGridPagesAndRetriesAFailedPage() {
        StandIn.launchSignedIn();
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopHomeActivity.class).putExtra("store_id", "88")).setup().get();
        RecyclerView grid = shop.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = shop.findViewById(R.id.refreshlayout);
        Ui.until(() -> Ui.count(grid) == 3);
        pagesByTwo(grid, refresh, 3, "夏季纯棉T恤,高腰阔腿牛仔裤,男士商务衬衫");
    }

    @Test
    public void aRecycledRowWithoutAPictureShowsTheLogo() {
        ArrayList<HomeListBean.ResultBean> rows = new ArrayList<>();
        rows.add(new HomeListBean.ResultBean());
        HomeListAdapter adapter = new HomeListAdapter(RuntimeEnvironment.getApplication(), rows);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(Ui.list(), 0);
        ImageView image = holder.itemView.findViewById(R.id.image);
        image.setImageDrawable(new ColorDrawable(Color.RED)); // the picture of the row bound before
        ((RecyclerView.Adapter) adapter).bindViewHolder(holder, 0);
        assertEquals(R.mipmap.app_logo, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
