/*
 * Shows one purchase order's details, requested with the "order_id" intent extra, and lets the
 * user copy the order number, cancel the order with a chosen reason, or pay it. intView sets up
 * the goods list and asks the presenter for the detail. Success keeps the result in mbean and
 * fills the list, amounts and status, and shows the pay bar only for unpaid orders. The cancel and
 * pay flows both read mbean's merger_sn, so they depend on Success having run first. Paying goes
 * through a payment-method dialog that records pay_method. PayOrderSuccess then runs a PayTask on
 * a worker thread and posts its result to mHandler, which opens MyOrderPurchaseActivity.
 */
package com.android.hellolive.order.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.android.hellolive.callback.MyOrderDetailsPurchaseCallBack;
import com.android.hellolive.my.bean.GetCancelOrderReasonsBean;
import com.android.hellolive.my.bean.MyOrderDetailsPurchaseBean;
import com.android.hellolive.order.adapter.MyOrderDetailsPurchaseListAdapter;
import com.android.hellolive.progressdialog.PayListDialog;
import com.android.hellolive.prsenter.MyOrderDetailsPurchasePrsenter;
import com.android.hellolive.utils.PayResult;
import com.android.hellolive.utils.RecycleViewDivider;
import com.hjq.base.BaseDialog;
import com.hjq.base.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderDetailsPurchaseActivity extends BaseActivity<MyOrderDetailsPurchaseCallBack, MyOrderDetailsPurchasePrsenter> implements MyOrderDetailsPurchaseCallBack {

    // Views are bound by MyOrderDetailsPurchaseActivity_ViewBinding
    RecyclerView recyclerview;
    /**
     * Shows the merger_sn as the order number; the copy action reads this text, so copying finds
     * nothing until Success has set it.
     */
    TextView tvOrderNum;
    TextView tvLsNum;
    TextView tvTime;
    TextView tvDelorder;
    TextView tvPay;
    TextView tvProductMoney;
    TextView tvYfMoney;
    TextView tvSfkMoney;
    TextView tvCopy;
    /**
     * Pay bar, made visible only while the order status is "unpaid".
     */
    LinearLayout li_pay;
    /**
     * Read once in intView from the launching intent and passed unchanged to the detail request,
     * even when the extra is missing and this is null.
     */
    String order_id;

    /**
     * Backing list shared with adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    List<MyOrderDetailsPurchaseBean.ResultBean.GoodListBean> list;
    MyOrderDetailsPurchaseListAdapter adapter;
    /**
     * Most recent detail received; the cancel flow, the pay dialog's total and CreatePreOrder all
     * read from it.
     */
    MyOrderDetailsPurchaseBean.ResultBean mbean;

    /**
     * One handler for the copy, cancel and pay views, whose listeners are attached in
     * MyOrderDetailsPurchaseActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the trimmed order number only when it is non-empty; an empty number gets
                // a toast instead.
                if (!tvOrderNum.getText().toString().trim().equals("")) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("Label", tvOrderNum.getText().toString().trim());
                    cm.setPrimaryClip(mClipData);
                    showToast("复制成功");
                } else {
                    showToast("无单号");
                }


                break;
            case R.id.tv_delorder:
                presenter.GetCancelOrderReasons();
                break;
            case R.id.tv_pay:
                // paylist is created on the first pay tap and kept for later taps, so
                // PayListSuccess always has a list to clear and refill.
                if (paylist == null) {
                    paylist = new ArrayList<>();
                }
                presenter.GetThirdPayMethod();
                break;
        }
    }


    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    @Override
    public void Success(MyOrderDetailsPurchaseBean.ResultBean bean) {
        // A null bean changes nothing; each field below is also applied only when non-null, so a
        // partial response leaves the earlier text on screen.
        if (bean != null) {
            mbean = bean;
            if (bean.getGood_list() != null) {
                // An empty goods list is ignored, which leaves the previously shown items in place
                // rather than clearing them.
                if (bean.getGood_list().size() > 0) {
                    list.clear();
                    list.addAll(bean.getGood_list());
                    adapter.notifyDataSetChanged();
                }
            }

            if (bean.getOrder_amount_strformat() != null) {
                // The currency string is prefixed to the formatted value, e.g. "$" and "12.50"
                // give "$12.50".
                tvProductMoney.setText(bean.getCurrency() + bean.getOrder_amount_strformat());
            }
            if (bean.getOrder_freight_strformat() != null) {
                tvYfMoney.setText(bean.getCurrency() + bean.getOrder_freight_strformat());
            }
            if (bean.getOrder_total_product_strformat() != null) {
                tvSfkMoney.setText(bean.getCurrency() + bean.getOrder_total_product_strformat());
            }
            if (bean.getMerger_sn() != null) {
                tvOrderNum.setText(bean.getMerger_sn());
            }
            if (bean.getTrade_no() != null) {
                tvLsNum.setText(bean.getTrade_no());
            }
            if (bean.getCreate_time() != null) {
                tvTime.setText(bean.getCreate_time());
            }
            // A null status leaves the pay bar as it was; any status other than "unpaid" hides it.
            if (bean.getOrders_status() != null) {
                if (bean.getOrders_status().equals("unpaid")) {
                    li_pay.setVisibility(View.VISIBLE);
                } else {
                    li_pay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void DoCancelOrderSuccess(String msg) {
        showToast(msg);
        finish();
    }

    @Override
    public void doNext(long num) {

    }

    @Override
    public MyOrderDetailsPurchasePrsenter initPresenter() {
        return new MyOrderDetailsPurchasePrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_myorderdetailspurchase;
    }

    @Override
    protected void intView() {
        order_id = getIntent().getStringExtra("order_id");
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(context,
                LinearLayoutManager.HORIZONTAL, 10, context.getResources().getColor(R.color.white)));
        list = new ArrayList<>();
        adapter = new MyOrderDetailsPurchaseListAdapter(this, list);
        recyclerview.setAdapter(adapter);
        presenter.GetOrderDetail(order_id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click listeners through
        // MyOrderDetailsPurchaseActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void GetCancelOrderReasonsSuccess(List<GetCancelOrderReasonsBean.ResultBean> reasons) {
        // Texts are collected in the same order as reasons, so the dialog's entries line up with
        // the reason objects.
        List<String> reasonTexts = new ArrayList<>();
        if (reasons != null) {
            if (reasons.size() > 0) {
                for (int i = 0; i < reasons.size(); i++) {
                    reasonTexts.add(reasons.get(i).getReason());
                }
                // A null or empty reason list opens no dialog; otherwise the dialog is
                // single-select with the first reason preselected.
                new SelectDialog.Builder(this)
                        .setTitle("取消订单原因")
                        .setList(reasonTexts)
                        .setSingleSelect()
                        .setSelect(0)
                        .setListener(new SelectDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                                // The single selection's text is taken from the map, and the
                                // reason id is found again by matching that text. If two reasons
                                // share a text, DoCancelOrder is sent once for each match.
                                String chosen = data.values().iterator().next();
                                for (int i = 0; i < reasons.size(); i++) {
                                    if (chosen.equals(reasons.get(i).getReason())) {
                                        int id = reasons.get(i).getId();
                                        // The id is sent as a decimal string, e.g. 3 becomes "3".
                                        presenter.DoCancelOrder(mbean.getMerger_sn(), id + "");
                                    }
                                }


                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Payment methods listed in the dialog; their ischeck flags mark the chosen entry.
     */
    ArrayList<PayListBean.ResultBean.PaymentListBean> paylist;
    /**
     * Built once and then reused, so the total it was given on the first opening is the one it
     * keeps.
     */
    PayListDialog payListDialog;

    @Override
    public void PayListSuccess(List<PayListBean.ResultBean.PaymentListBean> paymentList) {
        if (paymentList != null) {
            if (paymentList.size() > 0) {
                // A null or empty method list leaves the dialog unopened.
                paylist.clear();
                paylist.addAll(paymentList);
                getpaydialog();
            }
        }

    }

    private void getpaydialog() {
        if (payListDialog == null) {
            payListDialog = new PayListDialog(this, R.style.time_dialog, mbean.getOrder_total_product_strformat(), paylist);
        }
        // The listener is set again on every call and replaces the previous one.
        payListDialog.setOnClick(new PayListDialog.OnClick() {
            @Override
            public void onClick(View view, int pos, PayListAdapter adapt) {
                // Every flag is cleared before the tapped one is set, so exactly one method stays
                // checked; e.g. tapping position 2 after position 0 unchecks 0.
                for (int i = 0; i < paylist.size(); i++) {
                    paylist.get(i).ischeck = false;
                }
                paylist.get(pos).ischeck = true;
                adapt.notifyDataSetChanged();
                // Stores the tapped method's code; it outlives the dialog and is read again by
                // PayOrderSuccess.
                pay_method = paylist.get(pos).getCode();
            }

            @Override
            public void bt() {
                // Confirm is refused until a method has been tapped at least once.
                if (TextUtils.isEmpty(pay_method)) {
                    showToast("请选择支付方式");
                } else {
                    // Sends the order's merger_sn, the fixed currency "CNY" and the chosen code;
                    // the dialog closes only after this request is made.
                    presenter.CreatePreOrder(mbean.getMerger_sn(),
                            "CNY", "", "0", pay_method, "");
                    payListDialog.dismiss();
                }
            }
        });
        // Keeps a repeated pay tap from showing the dialog a second time while it is already open.
        if (!payListDialog.isShowing()) {
            payListDialog.show();
        }

    }

    /**
     * Null until a method is tapped in the pay dialog.
     */
    String pay_method;

    @Override
    public void PayOrderSuccess(PayOrderBean.ResultBean bean) {
        if (bean != null) {
            // Only the code "1" starts a PayTask; any other code does nothing here.
            if (pay_method.equals("1")) {
                final Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 runs synchronously until the payment flow ends, which is why it is
                        // kept off the main thread on its own worker thread.
                        PayTask alipay = new PayTask(MyOrderDetailsPurchaseActivity.this);
                        Map<String, String> result = alipay.payV2(bean.getData(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // The result map is handed to mHandler so the navigation that follows runs
                        // on the handler's thread, not on the worker.
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }

    }

    /**
     * Message code that tags a PayTask result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Built without a Looper argument, so it uses the looper of the thread that constructs the
     * activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both branches open MyOrderPurchaseActivity, and a non-success status
                        // shows a toast first; this screen itself is not finished.
                        startActivity(new Intent(MyOrderDetailsPurchaseActivity.this, MyOrderPurchaseActivity.class));

                    } else {
                        showToast("已取消支付");
                        startActivity(new Intent(MyOrderDetailsPurchaseActivity.this, MyOrderPurchaseActivity.class));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
