/*
 * Shows a paged list of shipment orders filtered by a status code and an optional date range,
 * using one list that the RecyclerView adapter reads from. Every new query (initial load, tab
 * click, pull to refresh, date selection) sets page back to 1, empties the list and calls
 * presenter.Invoice. Load-more only increments page. Results come back through Success, which
 * appends rows and shows or hides tv_dc, or through Fail, which undoes the page increment. The
 * view fields are assigned by ButterKnife.bind in onCreate, and their clicks all go to
 * onViewClicked.
 */
package com.android.hellolive.order.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.MyOrderShipCallBack;
import com.android.hellolive.order.adapter.MyOrderShipListAdapter;
import com.android.hellolive.order.bean.MyOrderShipBean;
import com.android.hellolive.prsenter.MyOrderShipPrsenter;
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

/**
 * Implements its own MyOrderShipCallBack, so Invoice results are delivered to Success and Fail on
 * this instance.
 */
public class MyOrderShipActivity extends BaseActivity<MyOrderShipCallBack, MyOrderShipPrsenter> implements MyOrderShipCallBack {

    // Views are bound by MyOrderShipActivity_ViewBinding
    ImageView imTime;
    TextView tvDcl;
    TextView tvClz;
    TextView tv_dc;
    TextView tvYqs;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshlayout;
    TextView tv_fh;
    /**
     * Status code sent to Invoice: tab 0 sends 0, tab 1 sends 1, tab 2 sends 3. getStatus exposes
     * the current value.
     */
    int Status = 0;
    /**
     * One-based page number; only load-more raises it, and only Fail lowers it again.
     */
    int page = 1;
    /**
     * Both dates stay empty until the two date dialogs finish, and they are kept across tab
     * switches and refreshes.
     */
    String BeginTime = "";
    String EndTime = "";
    /**
     * Rebuilt from empty on every tv_dc click.
     */
    String dc = "";
    /**
     * Backing list shared with the adapter and changed in place, so any change must be followed by
     * notifyDataSetChanged.
     */
    List<MyOrderShipBean.ResultBean.DataBean> list;
    MyOrderShipListAdapter myOrderShipListAdapter;
    /**
     * Intent extra that selects the starting tab; it may be absent.
     */
    String type;
    public int getStatus() {
        return Status;
    }

    @Override
    public MyOrderShipPrsenter initPresenter() {
        return new MyOrderShipPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_myordership;
    }

    @Override
    protected void intView() {
        type = getIntent().getStringExtra("type");
        refreshlayout.setRefreshHeader(new ClassicsHeader(this));
        refreshlayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, context.getResources().getColor(R.color.viewbackage)));
        list = new ArrayList<>();
        myOrderShipListAdapter = new MyOrderShipListAdapter(this, list);
        recyclerview.setAdapter(myOrderShipListAdapter);
        // A missing or unrecognised type skips setui and keeps Status 0. For example,
        // "stock_complete" highlights tab 2 and requests Status 3.
        if (!TextUtils.isEmpty(type)){
            if (type.equals("stock_pending")){
                setui(0);
                page = 1;
                Status = 0;
                list.clear();
            }else if (type.equals("stock_process")){
                setui(1);
                page = 1;
                Status = 1;
                list.clear();
            }else if (type.equals("stock_complete")){
                setui(2);
                page = 1;
                list.clear();
                Status = 3;
            }
        }
        // Fetches the first page with empty dates; the listeners are attached only after this
        // request is sent.
        presenter.Invoice(page, Status, BeginTime, EndTime);
        initevent();
    }

    private void initevent() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh keeps the current Status and dates and reloads from page 1.
                page = 1;
                list.clear();
                // The adapter is notified right after clearing, so it does not keep stale rows
                // while the request is pending.
                myOrderShipListAdapter.notifyDataSetChanged();
                presenter.Invoice(page, Status, BeginTime, EndTime);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments page before the request; if it fails, Fail takes the page back.
                page++;
                presenter.Invoice(page, Status, BeginTime, EndTime);
            }
        });
        myOrderShipListAdapter.setOnClick(new MyOrderShipListAdapter.OnClick() {
            @Override
            public void onClick(View v, int position) {

            }

            @Override
            public void pay(View v, int position) {
                // position indexes the shared list directly. A blank tracking number shows a toast
                // instead of the dialog.
                if (!TextUtils.isEmpty(list.get(position).getTrackingNumber())){
                    AlertDialog.Builder builder=new AlertDialog.Builder(MyOrderShipActivity.this);
                    builder.setTitle("物流跟踪码：");
                    builder.setMessage(list.get(position).getTrackingNumber());
                    builder.setNegativeButton("复制", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the tracking number again at click time, from the list as it
                            // is when the button is pressed.
                            copyStr(list.get(position).getTrackingNumber());
                            showToast("复制成功");
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }else {
                    showToast("暂无物流信息");
                }
            }

            @Override
            public void copy(View v, int position) {
                // An empty outNO copies nothing and shows no message.
                if (!TextUtils.isEmpty(list.get(position).getOutNO()))
                    copyStr(list.get(position).getOutNO());
            }

            @Override
            public void shop(View v, int position,int item) {

            }
        });
    }

    @Override
    public void Success(List<MyOrderShipBean.ResultBean.DataBean> list) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        // Load-more is re-enabled after every response. An empty page appends nothing and leaves
        // page unchanged, so the next load-more asks for the page after it.
        refreshlayout.setNoMoreData(false);
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        myOrderShipListAdapter.notifyDataSetChanged();
        // tv_dc is shown only on Status 1 and only when the list holds at least one row, counting
        // every page loaded so far.
        if (Status == 1){
            if (this.list != null && this.list.size() > 0) {
                tv_dc.setVisibility(View.VISIBLE);
            }else{
                tv_dc.setVisibility(View.GONE);
            }
        }else {
            tv_dc.setVisibility(View.GONE);
        }

    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
        // Fail only serves Invoice, so a failed load-more gives its page back.
        if (page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * Receives every click wired by MyOrderShipActivity_ViewBinding and dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_time:
                new DateDialog.Builder(MyOrderShipActivity.this)
                        .setTitle("请选择开始时间")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                // No zero padding is added, so month 3, day 7 becomes "…-3-7". The
                                // month is stored exactly as the dialog reports it.
                                BeginTime = year + "-" + month + "-" + day;
                                // The end-date dialog opens only after a start date is chosen.
                                // Cancelling it leaves the new BeginTime set without reloading the
                                // list.
                                new DateDialog.Builder(MyOrderShipActivity.this)
                                        .setTitle("请选择结束时间")
                                        .setConfirm("确定")
                                        .setCancel("取消")
                                        .setListener(new DateDialog.OnListener() {
                                            @Override
                                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                                EndTime = year + "-" + month + "-" + day;
                                                page = 1;
                                                list.clear();
                                                myOrderShipListAdapter.notifyDataSetChanged();
                                                presenter.Invoice(page, Status, BeginTime, EndTime);
                                                Log.d("ASdw",BeginTime+"=="+EndTime);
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
            case R.id.tv_dcl:
                // Each tab click keeps the chosen dates and restarts paging for its own Status.
                setui(0);
                page = 1;
                Status = 0;
                list.clear();
                myOrderShipListAdapter.notifyDataSetChanged();
                presenter.Invoice(page, Status, BeginTime, EndTime);
                break;
            case R.id.tv_clz:
                setui(1);
                page = 1;
                Status = 1;
                list.clear();
                myOrderShipListAdapter.notifyDataSetChanged();
                presenter.Invoice(page, Status, BeginTime, EndTime);
                break;
            case R.id.tv_yqs:
                setui(2);
                page = 1;
                list.clear();
                myOrderShipListAdapter.notifyDataSetChanged();
                // Status is set after the list is cleared but before the request, so Invoice still
                // receives 3.
                Status = 3;
                presenter.Invoice(page, Status, BeginTime, EndTime);
                break;
            case R.id.tv_fh:
                // Opens GenerateInvoiceActivity with no extras.
                startActivity(new Intent(MyOrderShipActivity.this,GenerateInvoiceActivity.class));
                break;
            case  R.id.tv_dc:
                dc = "";
                // Joins every loaded row into one string, each entry ending in ";". Only pages
                // already fetched are included.
                for (int i = 0; i < list.size(); i++) {
                    dc += "收货人：" + list.get(i).getReceiver() + ",电话：" + list.get(i).getPhone() + ",物流信息：" + list.get(i).getTrackingNumber() + ";";
                }
                copyStr(dc);
                showToast("复制成功");
                Log.d("ASd_dc",dc);
                break;
        }
    }

    /**
     * Resets all three tabs to the unselected style, then highlights the given tab (0, 1 or 2). Any other
     * value leaves no tab highlighted.
     */
    private void setui(int tab) {
        tvDcl.setBackgroundResource(R.drawable.tv_bai_bai_20_shape);
        tvClz.setBackgroundResource(R.drawable.tv_bai_bai_20_shape);
        tvYqs.setBackgroundResource(R.drawable.tv_bai_bai_20_shape);
        tvDcl.setTextColor(getResources().getColor(R.color.black));
        tvClz.setTextColor(getResources().getColor(R.color.black));
        tvYqs.setTextColor(getResources().getColor(R.color.black));
        switch (tab) {
            case 0:
                tvDcl.setBackgroundResource(R.drawable.tv_hei_20_shape);
                tvDcl.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                tvClz.setBackgroundResource(R.drawable.tv_hei_20_shape);
                tvClz.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tvYqs.setBackgroundResource(R.drawable.tv_hei_20_shape);
                tvYqs.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }
}
