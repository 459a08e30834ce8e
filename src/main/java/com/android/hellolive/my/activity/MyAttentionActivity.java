/*
 * Shows a paged list of stores fetched from AttentionPrsenter with the "follow" type, and opens
 * ShopHomeActivity for a tapped store. intView builds the list and adapter, requests page 1, then
 * attaches the listeners. Pull-to-refresh resets page to 1 and clears slist before asking again,
 * and load-more asks for the next page. Results arrive in LSuccess, which appends to slist, or in
 * Fail, and both stop the refresh and load-more indicators.
 */
package com.android.hellolive.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.Home.activity.ShopHomeActivity;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.AttentionCallBack;
import com.android.hellolive.find.bean.GetStoreListBean;
import com.android.hellolive.my.adapter.MyAttentionAdapter;
import com.android.hellolive.prsenter.AttentionPrsenter;
import com.android.hellolive.utils.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class MyAttentionActivity extends BaseActivity<AttentionCallBack, AttentionPrsenter> implements AttentionCallBack {
    RecyclerView recyclerview;
    SmartRefreshLayout refreshlayout;
    /**
     * The same instance is handed to myAttentionAdapter, so it is only changed in place, followed
     * by a notify call.
     */
    ArrayList<GetStoreListBean.ResultBean> slist;
    /**
     * Number of the last requested page, counting from 1. Refresh resets it, load-more raises it
     * and a failed request lowers it again.
     */
    int page = 1;
    MyAttentionAdapter myAttentionAdapter;

    @Override
    protected int getResLayout() {
        return R.layout.activity_attention;
    }

    @Override
    public AttentionPrsenter initPresenter() {
        return new AttentionPrsenter();
    }

    @Override
    protected void intView() {
        refreshlayout.setRefreshHeader(new ClassicsHeader(this));
        refreshlayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white)));
        slist = new ArrayList<>();
        myAttentionAdapter = new MyAttentionAdapter(this, slist);
        recyclerview.setAdapter(myAttentionAdapter);
        presenter.GetStoreList(page, "follow");
        initevent();
    }

    private void initevent() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before the request lets LSuccess simply append, so the refreshed first
                // page lands in an empty list.
                slist.clear();
                myAttentionAdapter.notifyDataSetChanged();
                presenter.GetStoreList(page, "follow");
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request is sent, and Fail rolls it back.
                page++;
                presenter.GetStoreList(page, "follow");
            }
        });
        myAttentionAdapter.setOnClick(new MyAttentionAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {
                Intent intent=new Intent(MyAttentionActivity.this,ShopHomeActivity.class);
                // Prefixing with an empty string turns the store id into a String extra, whatever
                // its declared type.
                intent.putExtra("store_id",""+slist.get(position).getStore_id());
                startActivity(intent);
            }

            @Override
            public void gz(View view, int position) {

            }
        });
    }

    @Override
    public void doNext(long value) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns recyclerview and refreshlayout through MyAttentionActivity_ViewBinding, and
        // intView uses both.
        ButterKnife.bind(this);
    }

    /**
     * Appends rather than replaces: with 10 rows shown, a load-more page of 10 makes 20.
     * setNoMoreData(false) leaves the footer able to load again. An empty page adds nothing, and
     * page keeps its raised value.
     */
    @Override
    public void LSuccess(ArrayList<GetStoreListBean.ResultBean> list) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        if(list!=null && list.size()>0){
            slist.addAll(list);
        }
        // slist may have been cleared by a refresh, so always refresh the adapter
        myAttentionAdapter.notifyDataSetChanged();
    }

    /**
     * For example, a failed load-more of page 3 returns page to 2, so the next load-more asks for
     * page 3 again. A failed refresh keeps page at 1, and the list it already cleared stays empty.
     */
    @Override
    public void Fail(String msg) {
        // Fail stops the indicators the same way as LSuccess, so the layout never stays in its
        // loading state after an error. A failed load-more gives its page back.
        if (page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        showToast(msg);
    }
}
