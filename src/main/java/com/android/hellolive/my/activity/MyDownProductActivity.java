/*
 * Shows a paged list of DownProductBean records from DownProductPrsenter, filtered by the range
 * held in BeginTime and EndTime. intView requests page 1 with both bounds still empty, then
 * attaches refresh and load-more listeners that drive the page counter. Tapping im_time opens a
 * begin-date dialog, and its selection opens an end-date dialog. Only picking the end date
 * restarts the list from page 1 with the new range. Success appends the results, and Fail undoes a
 * load-more step.
 */
package com.android.hellolive.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.DownProductCallBack;
import com.android.hellolive.my.adapter.MyDownProductAdapter;
import com.android.hellolive.my.bean.DownProductBean;
import com.android.hellolive.prsenter.DownProductPrsenter;
import com.android.hellolive.utils.RecycleViewDivider;
import com.hjq.base.BaseDialog;
import com.hjq.base.dialog.DateDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyDownProductActivity extends BaseActivity<DownProductCallBack, DownProductPrsenter> implements DownProductCallBack {
    ImageView imTime;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshlayout;
    MyDownProductAdapter myDownProductAdapter;
    ArrayList<DownProductBean.ResultBean> list;
    /**
     * Last requested page, starting at 1. Every request sends it together with the current
     * BeginTime and EndTime.
     */
    int page = 1;
    /**
     * Both bounds start empty and are sent that way until the date dialogs set them. Refresh and
     * load-more reuse whatever values are current.
     */
    String BeginTime = "";
    String EndTime = "";

    @Override
    protected int getResLayout() {
        return R.layout.activity_downproduct;
    }

    @Override
    public DownProductPrsenter initPresenter() {
        return new DownProductPrsenter();
    }

    @Override
    protected void intView() {
        refreshlayout.setRefreshHeader(new ClassicsHeader(this));
        refreshlayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.HORIZONTAL,10,context.getResources().getColor(R.color.viewbackage)));
        list=new ArrayList<>();
        myDownProductAdapter=new MyDownProductAdapter(this,list);
        recyclerview.setAdapter(myDownProductAdapter);
        presenter.GetDownProductRecord(page,BeginTime,EndTime);
        initevent();
    }

    private void initevent() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                // Clearing first lets Success append without repeating the rows already shown.
                list.clear();
                myDownProductAdapter.notifyDataSetChanged();
                presenter.GetDownProductRecord(page,BeginTime,EndTime);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request is sent, and Fail rolls it back.
                page++;
                presenter.GetDownProductRecord(page,BeginTime,EndTime);
            }
        });
    }

    @Override
    public void doNext(long value) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns imTime, recyclerview and refreshlayout, and routes im_time clicks to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void Success(List<DownProductBean.ResultBean> beans) {
        // Both indicators stop whichever action started the request, and the footer stays able to
        // load again. New rows are appended: 10 shown plus a page of 10 gives 20.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        if (beans != null && beans.size() > 0) {
            list.addAll(beans);
        }
        myDownProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void Fail(String msg) {
        // Only load-more raises page above 1, so this gives that step back: a failed request for
        // page 4 leaves page at 3, and the next load-more asks for 4 again.
        if (page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        showToast(msg);
    }

    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.im_time:
                new DateDialog.Builder(this)
                        .setTitle("请选择开始时间")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                // Built by plain integer concatenation in year-month-day order,
                                // with no zero padding. BeginTime changes here even if the end
                                // dialog is then cancelled. No reload happens in that case, but
                                // the next refresh or load-more sends the new begin with the old
                                // end.
                                BeginTime=year+"-"+month+"-"+day;
                                new DateDialog.Builder(MyDownProductActivity.this)
                                        .setTitle("请选择结束时间")
                                        // 确定按钮文本
                                        .setConfirm("确定")
                                        .setCancel("取消")
                                        .setListener(new DateDialog.OnListener() {

                                            @Override
                                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                                EndTime=year+"-"+month+"-"+day;
                                                // Picking the end date restarts paging the same way
                                                // pull-to-refresh does: page goes back to 1 and the
                                                // list is emptied before the filtered request.
                                                page=1;
                                                list.clear();
                                                myDownProductAdapter.notifyDataSetChanged();
                                                presenter.GetDownProductRecord(page,BeginTime,EndTime);
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {

                                            }
                                        })
                                        .show();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
        }
    }
}
