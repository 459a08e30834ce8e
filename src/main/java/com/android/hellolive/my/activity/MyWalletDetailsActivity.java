/*
 * Lists wallet transactions page by page inside a pull-to-refresh layout. intView sets up the list
 * and requests page 1. Pulling down sets page back to 1 and clears the list before asking again;
 * pulling up moves page on by one and requests the next page. Success appends whatever arrives and
 * ends both animations, while Fail moves page back so the next load retries the same page.
 */
package com.android.hellolive.my.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.MyWalletDetailsCallBack;
import com.android.hellolive.my.adapter.MyWalletDetailsListAdapter;
import com.android.hellolive.my.bean.MyWalletDetailsBean;
import com.android.hellolive.prsenter.MyWalletDetailsPrsenter;
import com.android.hellolive.utils.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细
 */
public class MyWalletDetailsActivity extends BaseActivity<MyWalletDetailsCallBack, MyWalletDetailsPrsenter> implements MyWalletDetailsCallBack {
    RecyclerView recyclerview;
    SmartRefreshLayout refreshlayout;

    @Override
    public MyWalletDetailsPrsenter initPresenter() {
        return new MyWalletDetailsPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_mywalletdetails;
    }

    /**
     * Page most recently requested, starting at 1.
     */
    int page = 1;
    /**
     * The same list object is given to the adapter; rows are only appended or cleared, never
     * swapped for a new list.
     */
    ArrayList<MyWalletDetailsBean.ResultBean> list;
    MyWalletDetailsListAdapter myWalletDetailsListAdapter;

    @Override
    protected void intView() {
        refreshlayout.setRefreshHeader(new ClassicsHeader(this));
        refreshlayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, context.getResources().getColor(R.color.ef)));
        list = new ArrayList<>();
        myWalletDetailsListAdapter = new MyWalletDetailsListAdapter(this, list);
        recyclerview.setAdapter(myWalletDetailsListAdapter);
        presenter.GetTransaction(page, "");
        initevent();
    }

    private void initevent() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Success appends, so without this clear a refresh would show page 1 twice.
                list.clear();
                myWalletDetailsListAdapter.notifyDataSetChanged();
                presenter.GetTransaction(page, "");
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With page 1 shown, pulling up requests page 2; if that fails, Fail sets page
                // back to 1.
                page++;
                presenter.GetTransaction(page, "");
            }
        });

    }

    @Override
    public void Success(List<MyWalletDetailsBean.ResultBean> data) {
        // One callback serves both refresh and load-more, so both animations are ended;
        // setNoMoreData(false) keeps the footer able to load again.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        // An empty page adds nothing and leaves the shown rows as they were.
        if (data != null && data.size() > 0) {
            list.addAll(data);
            myWalletDetailsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void Fail(String msg) {
        // Page never drops below 1, so a failed refresh keeps page at 1.
        if (page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }
}
