/*
 * Shows the user's favorite products in a two-column staggered grid with pull-to-refresh and
 * load-more paging. intView builds the grid around one list and asks the presenter for page 1. The
 * presenter answers through Success, which appends the page to the list, or Fail, which rolls the
 * page counter back. The page field is the only paging state, and it is shared by the refresh and
 * load-more listeners and both callbacks. Tapping an item opens the product screen for it.
 */
package com.android.hellolive.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.android.hellolive.Home.activity.ProductActivity;
import com.android.hellolive.Home.adapter.HomeListAdapter;
import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.MyFavoritesCallBack;
import com.android.hellolive.prsenter.MyFavoritesPrsenter;
import com.android.hellolive.view.StaggeredDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class MyFavoritesActivity extends BaseActivity<MyFavoritesCallBack, MyFavoritesPrsenter> implements MyFavoritesCallBack {
    /**
     * Set by the generated Butter Knife binding when ButterKnife.bind runs in onCreate.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout refreshlayout;
    HomeListAdapter homeListAdapter;
    //判断页数
    int page = 1;
    //列数
    int spanCount = 2;
    /**
     * The adapter holds this same list object, so it is changed only through clear and addAll,
     * each followed by a notify call.
     */
    ArrayList<HomeListBean.ResultBean> list;
    //    瀑布流
    StaggeredGridLayoutManager manager;

    @Override
    public MyFavoritesPrsenter initPresenter() {
        return new MyFavoritesPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_myfavorites;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void intView() {
        //         下拉刷新
        refreshlayout.setRefreshHeader(new ClassicsHeader(this));
        //         加载更多
        refreshlayout.setRefreshFooter(new ClassicsFooter(this));
        manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        //        不创建间隙
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        //         间隔
        recyclerview.addItemDecoration(new StaggeredDividerItemDecoration(this, 10));
        recyclerview.setLayoutManager(manager);
        list = new ArrayList<>();
        homeListAdapter = new HomeListAdapter(this, list);
        recyclerview.setAdapter(homeListAdapter);
        presenter.product(page);
        initevent();

    }

    private void initevent() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over: page goes back to 1, and the old items are dropped and the
                // grid emptied before the new request, so Success treats the answer as a full
                // reload.
                page = 1;
                list.clear();
                homeListAdapter.notifyDataSetChanged();
                presenter.product(page);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If that request fails, Fail takes it
                // back, so a failed load of page 3 leaves page at 2.
                page++;
                presenter.product(page);
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fills one entry per column with the position of that column's first fully
                // visible item. Indexes 0 and 1 are read below, so spanCount must stay at least 2.
                int[] first = new int[spanCount];
                manager.findFirstCompletelyVisibleItemPositions(first);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With gap handling off, the layout manager leaves gaps alone. So when
                    // scrolling stops with item 1 first fully visible in either column, the span
                    // assignments are reset and the grid is laid out again.
                    if (first[0] == 1 || first[1] == 1) {
                        manager.invalidateSpanAssignments();
                    }
                }
            }
        });
        homeListAdapter.setOnClick(new HomeListAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(MyFavoritesActivity.this, ProductActivity.class);
                // The product screen reads the id as a string under pid, and concatenating with an
                // empty string turns the id into text.
                intent.putExtra("pid", "" + list.get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void doNext(long id) {

    }

    @Override
    public void Fail(String fail) {
        // Both spinners are stopped whichever gesture started the request. No-more-data is cleared
        // so load-more can still fire. A failed load-more gives its page back.
        if (page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        showToast(fail);
    }

    @Override
    public void Success(ArrayList<HomeListBean.ResultBean> mlist) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        // A null or empty page adds nothing and leaves page unchanged.
        if (mlist != null && mlist.size() > 0) {
            list.addAll(mlist);
            // On page 1 the list was just cleared or is still empty from start, so the whole list
            // is notified; a later page is notified as the range it added at the end.
            if (page == 1) {
                homeListAdapter.notifyDataSetChanged();
            } else {
                // Example: with 10 items before and 6 arriving, the list grows to 16 and the
                // insert is reported at position 10 with a count of 6.
                homeListAdapter.notifyItemRangeInserted(list.size() - mlist.size(), mlist.size());
            }
        }

    }
}
