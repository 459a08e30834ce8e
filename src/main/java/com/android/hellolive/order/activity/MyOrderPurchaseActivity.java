/*
 * Shows a purchase-order list filtered by a horizontal strip of status tabs and an optional
 * begin/end date range, and lets the user pay an order. Each resume asks the presenter for the
 * tabs; HSuccess picks a tab and requests page 1, and LSuccess appends each returned page to
 * Llist, which refresh and load-more drive through the shared page counter. Paying stores the
 * order's merger number and amount in fields, fetches payment methods, shows a chooser dialog and
 * creates a pre-order. For method code "1", the Alipay PayTask runs on a worker thread and its
 * result comes back through mHandler, where success reloads the list.
 */
package com.android.hellolive.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.android.hellolive.Home.adapter.PayListAdapter;
import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.Home.bean.PayOrderBean;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.OrderPurchaseCallBack;
import com.android.hellolive.my.bean.GetOrderStatusBean;
import com.android.hellolive.my.bean.OrderPurchaseBean;
import com.android.hellolive.order.adapter.MyOrderPurchaseListAdapter;
import com.android.hellolive.order.adapter.MyOrderPurchaseTypeAdapter;
import com.android.hellolive.progressdialog.PayListDialog;
import com.android.hellolive.prsenter.OrderPurchasePrsenter;
import com.android.hellolive.utils.PayResult;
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
import java.util.Map;

/**
 * Also the presenter's view callback: HSuccess, LSuccess, PayListSuccess, PayOrderSuccess and Fail
 * are the replies to the presenter requests made in this class.
 */
public class MyOrderPurchaseActivity extends BaseActivity<OrderPurchaseCallBack, OrderPurchasePrsenter> implements OrderPurchaseCallBack {
    ImageView imTime;
    RecyclerView recyclerviewH;
    RecyclerView recyclerviewL;
    SmartRefreshLayout refreshlayout;
    List<GetOrderStatusBean.ResultBean> hlist;
    List<OrderPurchaseBean.ResultBean> Llist;
    MyOrderPurchaseTypeAdapter myOrderPurchaseTypeAdapter;
    MyOrderPurchaseListAdapter myOrderPurchaseListAdapter;
    TextView tv_fh;
    /**
     * One-based page number sent with every list request; each reset to 1 is paired with clearing
     * Llist so pages are never appended onto stale rows.
     */
    int page = 1;
    String BeginTime = "";
    String EndTime = "";
    /**
     * Comes from the launching intent at first, then is replaced by the value of whichever tab is
     * selected, so later requests always send a tab's own status string.
     */
    String OrderStatus;
    /**
     * Set by pay() and the payment chooser and read later by the asynchronous callbacks, so they
     * carry the selected order between requests.
     */
    String order_amount, pay_method, Merger_sn;
    PayListDialog payListDialog;
    ArrayList<PayListBean.ResultBean.PaymentListBean> paylist;

    @Override
    protected int getResLayout() {
        return R.layout.activity_orderpurchase;
    }

    @Override
    public OrderPurchasePrsenter initPresenter() {
        return new OrderPurchasePrsenter();
    }

    @Override
    protected void intView() {
        // OrderStatus is read before any tab exists; HSuccess uses it only to choose which tab
        // starts checked.
        if (getIntent() != null) {
            OrderStatus = getIntent().getStringExtra("OrderStatus");
        }
        refreshlayout.setRefreshHeader(new ClassicsHeader(this));
        refreshlayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerviewH.setLayoutManager(layoutManager);
        hlist = new ArrayList<>();
        myOrderPurchaseTypeAdapter = new MyOrderPurchaseTypeAdapter(this, hlist);
        recyclerviewH.setAdapter(myOrderPurchaseTypeAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerviewL.setLayoutManager(manager);
        recyclerviewL.setItemAnimator(new DefaultItemAnimator());
        // 添加分割线
        recyclerviewL.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 10,
                context.getResources().getColor(R.color.viewbackage)));
        Llist = new ArrayList<>();
        myOrderPurchaseListAdapter = new MyOrderPurchaseListAdapter(this, Llist);
        recyclerviewL.setAdapter(myOrderPurchaseListAdapter);
        initevent();
    }


    /**
     * Reloads on every return to the screen, for example after paying or viewing details: the list
     * is emptied now and refilled once HSuccess requests page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        Llist.clear();
        myOrderPurchaseListAdapter.notifyDataSetChanged();
        presenter.GetOrderStatus();
    }

    private void initevent() {
        myOrderPurchaseTypeAdapter.setOnClickListener(new MyOrderPurchaseTypeAdapter.OnClickListener() {
            @Override
            public void OnClickListener(View v, int postion) {
                // Clears every flag before setting one, so exactly one tab is checked.
                for (int i = 0; i < hlist.size(); i++) {
                    hlist.get(i).check = false;
                }
                hlist.get(postion).check = true;
                myOrderPurchaseTypeAdapter.notifyDataSetChanged();
                page = 1;
                Llist.clear();
                myOrderPurchaseListAdapter.notifyDataSetChanged();
                OrderStatus = hlist.get(postion).getOrderStatus();
                presenter.GetOrdersByStatus(page, OrderStatus, BeginTime, EndTime);
            }
        });
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                Llist.clear();
                myOrderPurchaseListAdapter.notifyDataSetChanged();
                presenter.GetOrdersByStatus(page, OrderStatus, BeginTime, EndTime);
            }
        });
        // Load-more only advances the page; LSuccess appends the result, and Fail steps page back
        // if the request fails.
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                presenter.GetOrdersByStatus(page, OrderStatus, BeginTime, EndTime);
            }
        });
        myOrderPurchaseListAdapter.setOnClick(new MyOrderPurchaseListAdapter.OnClick() {
            @Override
            public void onClick(View v, int postion) {
                Intent intent = new Intent(MyOrderPurchaseActivity.this, MyOrderDetailsPurchaseActivity.class);
                intent.putExtra("order_id", "" + Llist.get(postion).getOrder_id());
                MyOrderPurchaseActivity.this.startActivity(intent);
            }

            @Override
            public void pay(View v, int postion) {
                if (paylist == null) {
                    paylist = new ArrayList<>();
                }
                Merger_sn = Llist.get(postion).getMerger_sn();
                order_amount = Llist.get(postion).getOrder_amount_strformat();
                presenter.GetThirdPayMethod();
            }

            // Opens the details of the order at index; postion is not used here.
            @Override
            public void shop(View v, int index, int postion) {
                Intent intent = new Intent(MyOrderPurchaseActivity.this, MyOrderDetailsPurchaseActivity.class);
                intent.putExtra("order_id", "" + Llist.get(index).getOrder_id());
                MyOrderPurchaseActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * An empty or null tab list leaves the current tabs and list untouched and no list request is
     * made.
     */
    @Override
    public void HSuccess(List<GetOrderStatusBean.ResultBean> list) {
        if (list != null && list.size() > 0) {
            hlist.clear();
            hlist.addAll(list);
            // Choosing the initial tab: no status gives tab 0, "unpaid" gives tab 0, "paid" gives
            // tab 1, any other string gives tab 0. The chosen tab's own status then replaces
            // OrderStatus before page 1 is requested.
            if (TextUtils.isEmpty(OrderStatus)) {
                hlist.get(0).check = true;
                myOrderPurchaseTypeAdapter.notifyDataSetChanged();
                OrderStatus = hlist.get(0).getOrderStatus();
                presenter.GetOrdersByStatus(page, OrderStatus, BeginTime, EndTime);
            } else {
                if (OrderStatus.equals("unpaid")) {
                    hlist.get(0).check = true;
                    myOrderPurchaseTypeAdapter.notifyDataSetChanged();
                    OrderStatus = hlist.get(0).getOrderStatus();
                    presenter.GetOrdersByStatus(page, OrderStatus, BeginTime, EndTime);
                } else if (OrderStatus.equals("paid")) {
                    hlist.get(1).check = true;
                    myOrderPurchaseTypeAdapter.notifyDataSetChanged();
                    OrderStatus = hlist.get(1).getOrderStatus();
                    presenter.GetOrdersByStatus(page, OrderStatus, BeginTime, EndTime);
                } else {
                    hlist.get(0).check = true;
                    myOrderPurchaseTypeAdapter.notifyDataSetChanged();
                    OrderStatus = hlist.get(0).getOrderStatus();
                    presenter.GetOrdersByStatus(page, OrderStatus, BeginTime, EndTime);
                }
            }
        }
    }

    /**
     * Ends whichever refresh or load-more animation is running and re-enables load-more every
     * time, so an empty page adds no rows but still allows another load-more attempt.
     */
    @Override
    public void LSuccess(List<OrderPurchaseBean.ResultBean> list) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        if (list != null && list.size() > 0) {
            Llist.addAll(list);
        }
        myOrderPurchaseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void Fail(String msg) {
        // Only a failed load-more rolls its page back; Fail also serves the tab and payment requests.
        if (refreshlayout.isLoading() && page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        showToast(msg);
    }

    /**
     * paylist must already exist here; pay() creates it before calling GetThirdPayMethod, which is
     * the only request from this class that leads to this callback.
     */
    @Override
    public void PayListSuccess(List<PayListBean.ResultBean.PaymentListBean> list) {
        if (list != null && list.size() > 0) {
            paylist.clear();
            paylist.addAll(list);
            // The dialog only opens when pay() stored both the merger number and the amount of the
            // chosen order.
            if (!TextUtils.isEmpty(Merger_sn) && !TextUtils.isEmpty(order_amount)) {
                getpaydialog();
            } else {
                showToast("订单异常");
            }

        }
    }

    /**
     * Only method code "1" starts a payment here; any other code gets no further action in this
     * class.
     */
    @Override
    public void PayOrderSuccess(PayOrderBean.ResultBean bean) {
        if (bean != null) {
            if (pay_method.equals("1")) {
                // payV2 blocks until the payment flow ends, so it runs on its own thread and hands
                // its result map to mHandler instead of touching views.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MyOrderPurchaseActivity.this);
                        Map<String, String> result = alipay.payV2(bean.getData(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Built while the activity is constructed, so it is tied to the main thread's looper and
     * handleMessage can update views and the list directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        // After a successful payment, page 1 of the current status and date range
                        // is reloaded so the paid order's new state is shown.
                        page = 1;
                        Llist.clear();
                        myOrderPurchaseListAdapter.notifyDataSetChanged();
                        presenter.GetOrdersByStatus(page, OrderStatus, BeginTime, EndTime);
                    } else {
                        showToast("已取消支付");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 选择支付方式
     */
    private void getpaydialog() {
        // A dialog that is already showing is reused; otherwise a new one is built with the
        // current amount and method list. The click listener is set again in both cases.
        if (payListDialog == null || !payListDialog.isShowing()) {
            payListDialog = new PayListDialog(MyOrderPurchaseActivity.this, R.style.time_dialog, order_amount, paylist);
        }
        payListDialog.setOnClick(new PayListDialog.OnClick() {
            @Override
            public void onClick(View v, int postion, PayListAdapter adapter) {
                // Radio-style selection: clearing all flags leaves one checked method, and its
                // code becomes pay_method.
                for (int i = 0; i < paylist.size(); i++) {
                    paylist.get(i).ischeck = false;
                }
                paylist.get(postion).ischeck = true;
                adapter.notifyDataSetChanged();
                pay_method = paylist.get(postion).getCode();
            }

            @Override
            public void bt() {
                // pay_method is not reset between dialogs, so a code chosen for an earlier order
                // still counts here until another method is tapped.
                if (!TextUtils.isEmpty(pay_method)) {
                    // Creates the pre-order for the stored merger number in CNY; the reply arrives
                    // in PayOrderSuccess, which starts the payment.
                    presenter.CreatePreOrder(Merger_sn, "CNY", "", "0", pay_method, "");
                    payListDialog.dismiss();
                } else {
                    showToast("请选择支付方式");
                }
            }
        });
        if (!payListDialog.isShowing()) {
            payListDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Click target for both the date icon and tv_fh, wired by the ButterKnife view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Chooses the range in two steps: picking a begin date opens the end-date dialog, and
            // only confirming that end date reloads page 1. Cancelling the second dialog keeps the
            // new BeginTime with the old EndTime and reloads nothing.
            case R.id.im_time:
                new DateDialog.Builder(this)
                        .setTitle("请选择开始时间")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                // Joined as year-month-day without zero padding, so a one-digit
                                // month or day is sent as a single digit.
                                BeginTime = year + "-" + (month) + "-" + day;
                                new DateDialog.Builder(MyOrderPurchaseActivity.this)
                                        .setTitle("请选择结束时间")
                                        // 确定按钮文本
                                        .setConfirm("确定")
                                        .setCancel("取消")
                                        .setListener(new DateDialog.OnListener() {
                                            @Override
                                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                                EndTime = year + "-" + (month) + "-" + day;
                                                page = 1;
                                                Llist.clear();
                                                myOrderPurchaseListAdapter.notifyDataSetChanged();
                                                presenter.GetOrdersByStatus(page, OrderStatus, BeginTime, EndTime);
                                                Log.d("ASdw", BeginTime + "==" + EndTime);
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
            case R.id.tv_fh:
                startActivity(new Intent(this, GenerateInvoiceActivity.class));
                break;
        }
    }

}
