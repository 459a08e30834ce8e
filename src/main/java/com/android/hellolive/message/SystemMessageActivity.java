/*
 * Shows a paged, pull-to-refresh list of push messages whose category comes from the "type" intent
 * extra. The title text is one string when the type is "system" and another for any other value.
 * intView builds the list, hands the same instance to the adapter and asks the presenter for page
 * 1. Refresh resets to page 1 and clears the list. Load-more asks for the next page. Success
 * appends each reply to the shared list, and Fail steps the page counter back so the same page is
 * requested again.
 */
package com.android.hellolive.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.SystemMessageCallBack;
import com.android.hellolive.message.adapter.SystemMessageAdapter;
import com.android.hellolive.message.bean.PushMessageListBean;
import com.android.hellolive.prsenter.SystemMessagePrsenter;
import com.android.hellolive.utils.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity<SystemMessageCallBack,SystemMessagePrsenter> implements SystemMessageCallBack {
    TextView tvTitle;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshlayout;
    SystemMessageAdapter systemMessageAdapter;
    List<PushMessageListBean.ResultBean> list;
    String type;
    /**
     * One-based page counter. Load-more raises it, refresh resets it to 1, and Fail lowers it.
     */
    int page = 1;
    @Override
    public SystemMessagePrsenter initPresenter() {
        return new SystemMessagePrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_systemmessage;
    }

    @Override
    protected void intView() {
        // getStringExtra returns null when the extra is absent, and the equals call below would
        // then throw NullPointerException, so callers must always pass "type".
        type = getIntent().getStringExtra("type");
        if(type.equals("system")){
            tvTitle.setText("系统公告");
        }else{
            tvTitle.setText("订单公告");
        }
        refreshlayout.setRefreshHeader(new ClassicsHeader(this));
        refreshlayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.viewbackage)));

        // The adapter keeps this same list instance, so addAll or clear followed by
        // notifyDataSetChanged is how rows change.
        list = new ArrayList<>();
        systemMessageAdapter = new SystemMessageAdapter(this,list);
        recyclerview.setAdapter(systemMessageAdapter);
        // Requests the first page; Success or Fail handles the reply.
        presenter.PushMessageList(page,type);
        initevent();
    }

    private void initevent() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before the request makes refreshed results replace the old rows rather
                // than append after them.
                list.clear();
                systemMessageAdapter.notifyDataSetChanged();
                presenter.PushMessageList(page,type);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If that request fails, Fail undoes it:
                // for example, page 2 becomes 3, a failure returns it to 2, and the next load-more
                // asks for 3 again.
                page ++;
                presenter.PushMessageList(page,type);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvTitle, recyclerview and refreshlayout through the generated
        // SystemMessageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void Success(List<PushMessageListBean.ResultBean> result) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        // Load-more stays enabled even after an empty page.
        refreshlayout.setNoMoreData(false);
        // A null or empty result adds nothing, but the spinners above still stop and the list is
        // redrawn.
        if(result != null){
            if(result.size() > 0){
                list.addAll(result);
            }
        }
        systemMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void Fail(String msg) {
        // The guard keeps the page from dropping below 1 when the first page or a refresh fails.
        if (page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        systemMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void doNext(long number) {

    }
}
