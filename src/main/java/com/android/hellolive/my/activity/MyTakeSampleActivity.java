/*
 * Shows a paged list of TakeSampleBean.ResultBean items filtered by a status chosen from three
 * tabs, with pull-to-refresh and load-more. intView sets up the RecyclerView and asks
 * TakeSamplePrsenter for page 1 of Status 0; the presenter answers through Success or Fail. A
 * refresh or a tab click resets page to 1 and empties the list before asking again, while
 * load-more raises page and appends the new rows. Fail gives back a load-more page step and shows
 * the reason.
 */
package com.android.hellolive.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.TakeSampleCallBack;
import com.android.hellolive.my.adapter.MyTakeSampleListAdapter;
import com.android.hellolive.my.bean.TakeSampleBean;
import com.android.hellolive.prsenter.TakeSamplePrsenter;
import com.android.hellolive.utils.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//试样
public class MyTakeSampleActivity extends BaseActivity<TakeSampleCallBack, TakeSamplePrsenter> implements TakeSampleCallBack {


    /**
     * These view fields are assigned by MyTakeSampleActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate.
     */
    TextView tvShz;
    TextView tvShcg;
    TextView tvShsb;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshlayout;

    MyTakeSampleListAdapter adapter;
    /**
     * Handed to the adapter once in intView; every later change edits this list in place and then
     * calls notifyDataSetChanged, so the field is never reassigned.
     */
    List<TakeSampleBean.ResultBean> list;

    /**
     * One-based number of the page last requested, sent with Status on every GetSampleList call.
     */
    int page = 1;

    /**
     * Changed only by the tab clicks in onViewClicked, so refresh and load-more keep the current
     * filter.
     */
    int Status = 0;//状态
    //0审核中，1审核成功，2审核失败

    @Override
    protected int getResLayout() {
        return R.layout.activity_takesample;
    }

    @Override
    public TakeSamplePrsenter initPresenter() {
        return new TakeSamplePrsenter();
    }

    @Override
    protected void intView() {
        refreshlayout.setRefreshHeader(new ClassicsHeader(this));//下拉刷新
        refreshlayout.setRefreshFooter(new ClassicsFooter(this));//上拉加载
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(context,
                LinearLayoutManager.HORIZONTAL, 1, context.getResources().getColor(R.color.ef)));
        list = new ArrayList<>();
        adapter = new MyTakeSampleListAdapter(MyTakeSampleActivity.this, list);
        recyclerview.setAdapter(adapter);

         presenter.GetSampleList(Status, page);

        // Runs after the adapter is created because initevent calls adapter.setOnClick.
        initevent();
    }

    private void initevent() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The old rows are dropped before the request so the reply, appended in Success,
                // becomes the whole list.
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.GetSampleList(Status, page);
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if it fails, Fail lowers it again. For
                // example, 2 becomes 3, and a failure turns it back to 2.
                page++;
                presenter.GetSampleList(Status, page);
            }
        });

        adapter.setOnClick(new MyTakeSampleListAdapter.OnClick() {
            @Override
            public void onClick(View view, int pos) {


            }
        });
    }

    /**
     * 试样列表成功回调
     *
     * @param sampleList
     */
    @Override
    public void Success(List<TakeSampleBean.ResultBean> sampleList) {
        // Both finish calls run because either gesture may have started the request.
        // setNoMoreData(false) keeps load-more available even after an empty page.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);

        if (sampleList != null && sampleList.size() > 0) {
            // A null or empty reply leaves the list unchanged. For page 1 the list was cleared
            // beforehand, so the reply replaces the old rows.
            this.list.addAll(sampleList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 试样列表失败回调
     *
     * @param reason
     */
    @Override
    public void Fail(String reason) {
        // Leaves the list unchanged. A failed load-more gives its page back, so the next one asks
        // for it again.
        if (page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);

        showToast(reason);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the three tab TextViews wired in the binding, and each case follows the same order:
     * highlight the tab, reset page, set Status, clear and reload. For example, tapping tv_shsb
     * sets Status to 2 and asks for page 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shz:
                // setui tags run one above Status: tag 1 goes with Status 0, tag 2 with 1, tag 3
                // with 2.
                setui(1);
                page = 1;
                Status = 0;
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.GetSampleList(Status, page);
                break;
            case R.id.tv_shcg:
                setui(2);
                page = 1;
               Status=1;
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.GetSampleList(Status, page);
                break;
            case R.id.tv_shsb:
                setui(3);
                page = 1;
               Status=2;
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.GetSampleList(Status, page);
                break;
        }
    }

    /**
     * Resets all three tabs to tv_bai_bai_20_shape with black text, then gives the tab for tag 1,
     * 2 or 3 tv_hei_20_shape with white text; any other tag leaves none highlighted.
     */
    private void setui(int tag) {
        tvShz.setBackgroundResource(R.drawable.tv_bai_bai_20_shape);
        tvShz.setTextColor(getResources().getColor(R.color.black));
        tvShcg.setBackgroundResource(R.drawable.tv_bai_bai_20_shape);
        tvShcg.setTextColor(getResources().getColor(R.color.black));
        tvShsb.setBackgroundResource(R.drawable.tv_bai_bai_20_shape);
        tvShsb.setTextColor(getResources().getColor(R.color.black));

        switch (tag) {
            case 1:
                tvShz.setBackgroundResource(R.drawable.tv_hei_20_shape);
                tvShz.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tvShcg.setBackgroundResource(R.drawable.tv_hei_20_shape);
                tvShcg.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                tvShsb.setBackgroundResource(R.drawable.tv_hei_20_shape);
                tvShsb.setTextColor(getResources().getColor(R.color.white));
                break;

        }


    }


    @Override
    public void doNext(long number) {

    }
}
