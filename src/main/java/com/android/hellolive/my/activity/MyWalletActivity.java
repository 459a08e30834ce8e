/*
 * Shows the wallet balance and lets the user top up through a chosen payment method or withdraw to
 * a stored Alipay account. At start the presenter is asked for the balance and the payment
 * methods; Success stores the balance in tvMoney and allMoney, and PayListSuccess fills paylist. A
 * tap on withdraw or top-up sets type, then opens a bottom dialog whose confirm button calls
 * CreatePreOrder. PayOrderSuccess reads type and pay_method to choose a path: Alipay payment on a
 * worker thread, or WalletPay for a withdrawal. The Alipay result returns to the main thread
 * through mHandler, which reloads the balance on success.
 */
package com.android.hellolive.my.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.android.hellolive.AppContent;
import com.android.hellolive.Home.adapter.PayListAdapter;
import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.Home.bean.PayOrderBean;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.MyWalletCallBack;
import com.android.hellolive.my.bean.MyWalletBean;
import com.android.hellolive.prsenter.MyWalletPrsenter;
import com.android.hellolive.utils.PayResult;
import com.android.hellolive.utils.RecycleViewDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity<MyWalletCallBack, MyWalletPrsenter> implements MyWalletCallBack {
    /**
     * Set by MyWalletActivity_ViewBinding; the details, withdraw and top-up views send their
     * clicks to onViewClicked.
     */
    TextView tvWallectDetails;
    TextView tvMoney;
    TextView tvTx;
    TextView tvCz;


    @Override
    public MyWalletPrsenter initPresenter() {
        return new MyWalletPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_mywallet;
    }

    ArrayList<PayListBean.ResultBean.PaymentListBean> paylist;
    PayListAdapter payListAdapter;

    @Override
    protected void intView() {
        paylist = new ArrayList<>();
        // Only the requests start here; Success and PayListSuccess are the callbacks that take in
        // their results.
        presenter.GetBalance();
        presenter.GetThirdPayMethod();
    }

    /**
     * Last balance from Success; it is shown in the withdraw dialog and caps the withdrawal
     * amount, and stays 0 until the first Success.
     */
    double allMoney;

    @Override
    public void Success(MyWalletBean.ResultBean data) {
        if (data != null) {
            // The double goes through its string form before rounding, so 12.345 becomes
            // BigDecimal "12.345", rounds half up to 12.35 and shows as "￥12.35".
            tvMoney.setText("￥" + (new BigDecimal("" + (data.getAmount())).setScale(2, BigDecimal.ROUND_HALF_UP)));
            allMoney = data.getAmount();
        }
    }

    @Override
    public void WalletPaySuccess(String msg) {
        showToast(msg);
        // Reloads the balance so tvMoney and allMoney match the server after the withdrawal.
        presenter.GetBalance();
    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    @Override
    public void PayListSuccess(List<PayListBean.ResultBean.PaymentListBean> data) {
        // A null or empty list leaves the earlier entries in place; refilling in place keeps
        // paylist the same object that CzDialog passes to PayListAdapter.
        if (data != null && data.size() > 0) {
            paylist.clear();
            paylist.addAll(data);
        }
    }

    /**
     * Code of the payment row last tapped in the top-up dialog; it stays set across later openings
     * of the dialog.
     */
    String pay_method;

    @Override
    public void PayOrderSuccess(PayOrderBean.ResultBean data) {
        if (data != null) {
            // type holds the last dialog button tapped, so this branch tells a top-up pre-order
            // from a withdrawal; for a top-up only method code "1" starts the Alipay flow, and any
            // other code does nothing here.
            if (type.equals("cz")) {
                if (pay_method.equals("1")) {
                    // payV2 blocks until the Alipay flow ends, so it runs on its own thread; the
                    // result map is posted to mHandler so the toast and the balance reload run on
                    // the main thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask payTask = new PayTask(MyWalletActivity.this);
                            Map<String, String> result = payTask.payV2(data.getData(), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } else if (type.equals("tx")) {
                // A withdrawal needs a second step: the pre-order id goes to WalletPay, and
                // WalletPaySuccess then shows the message and reloads the balance.
                presenter.WalletPay(data.getPre_orderid());
            }

        }
    }

    /**
     * 支付宝
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    showToast("充值成功");
                    // Reloads the balance so the top-up shows in tvMoney and allMoney.
                    presenter.GetBalance();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    showToast("已取消支付");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the four view fields and their click handling through MyWalletActivity_ViewBinding;
        // the fields are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * Either "tx" or "cz", set just before a dialog opens and read later in PayOrderSuccess.
     */
    String type;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wallect_details:
                startActivity(new Intent(MyWalletActivity.this, MyWalletDetailsActivity.class));
                break;
            case R.id.tv_tx:
                type = "tx";
                TxDialog();
                break;
            case R.id.tv_cz:
                type = "cz";
                CzDialog();
                break;
        }
    }

    /**
     * One Dialog is reused, but each opening inflates a new content view, so the amount field
     * starts empty every time.
     */
    Dialog czdialog;

    private void CzDialog() {
        if (czdialog == null) {
            czdialog = new Dialog(this, R.style.time_dialog);
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_czt, null);//装载dialog布局
        czdialog.setContentView(dialogView);
        Window dialogWindow = czdialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.gravity = Gravity.BOTTOM;//弹出位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = -200;
        lp.x = 0;

        dialogWindow.setAttributes(lp);
        // Looked up after setContentView, so these are the views of this opening's layout.
        EditText ed_money = czdialog.findViewById(R.id.ed_money);
        RecyclerView recyclerview = czdialog.findViewById(R.id.recyclerview);
        Button bt_bt = czdialog.findViewById(R.id.bt_bt);
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //添加动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        recyclerview.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 20, context.getResources().getColor(R.color.white)));

        // The adapter is built once over paylist and kept; each opening attaches it to the newly
        // inflated RecyclerView.
        if (payListAdapter == null) {
            payListAdapter = new PayListAdapter(context, paylist);
        }
        recyclerview.setAdapter(payListAdapter);
        // Single choice: tapping position 1 of three rows clears rows 0 and 2, marks row 1,
        // redraws the list and sets pay_method to row 1's code.
        payListAdapter.setOnClick(new PayListAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {
                for (int i = 0; i < paylist.size(); i++) {
                    paylist.get(i).ischeck = false;
                }
                paylist.get(position).ischeck = true;
                payListAdapter.notifyDataSetChanged();
                pay_method = paylist.get(position).getCode();
            }
        });
        bt_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String money = ed_money.getText().toString().trim();
                // The amount is checked first, then the method; the amount text goes on as typed,
                // with no numeric check.
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入充值金额");
                } else if (TextUtils.isEmpty(pay_method)) {
                    showToast("请选择支付方式");
                } else {
                    // Compared with the withdrawal call, this passes "1" where that one passes
                    // "2", the chosen pay_method in place of "0", and an empty last argument in
                    // place of the Alipay account.
                    presenter.CreatePreOrder("", "CNY", money, "1", pay_method, "");
                    // The dialog closes as soon as the request is sent; the result arrives in
                    // PayOrderSuccess or Fail.
                    czdialog.dismiss();
                }
            }
        });
        czdialog.show();
    }

    /**
     * Reused in the same way as czdialog, with its content inflated again on each opening.
     */
    Dialog txdialog;

    private void TxDialog() {
        if (txdialog == null) {
            txdialog = new Dialog(this, R.style.time_dialog);
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_tx, null);//装载dialog布局
        txdialog.setContentView(dialogView);
        Window dialogWindow = txdialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.gravity = Gravity.BOTTOM;//弹出位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = -200;
        lp.x = 0;

        dialogWindow.setAttributes(lp);
        EditText ed_money = txdialog.findViewById(R.id.ed_money);
        TextView tv_moey = txdialog.findViewById(R.id.tv_moey);
        TextView tv_all = txdialog.findViewById(R.id.tv_all);
        TextView tv_zfb = txdialog.findViewById(R.id.tv_zfb);
        TextView tv_add = txdialog.findViewById(R.id.tv_add);
        Button bt_bt = txdialog.findViewById(R.id.bt_bt);
        // Shows the raw double, so a balance of 12.5 reads "12.5元", unlike the two-decimal text in
        // tvMoney.
        tv_moey.setText("当前钱包余额  " + allMoney + "元，");
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the whole balance into the field as text, for example "12.5".
                ed_money.setText(allMoney + "");
            }
        });
        // The account row is shown only when the user has a stored zfb_withdraw; tv_add opens
        // MySettingNameActivity.
        if (!TextUtils.isEmpty(AppContent.userInfo.zfb_withdraw)) {
            tv_zfb.setVisibility(View.VISIBLE);
            tv_zfb.setText("支付宝账号（" + AppContent.userInfo.zfb_withdraw + ")");
        } else {
            tv_zfb.setVisibility(View.GONE);
        }
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyWalletActivity.this, MySettingNameActivity.class));
            }
        });
        bt_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String money = ed_money.getText().toString().trim();
                try {
                    Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    // Text that is no number, such as a lone ".", counts as no amount.
                    money = "";
                }
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入充值金额");
                } else if (Double.parseDouble(money) > allMoney) {
                    showToast("提现金额不足");
                } else {
                    // Sends the stored Alipay account with the request; it goes even when
                    // zfb_withdraw is empty.
                    presenter.CreatePreOrder("", "CNY", money, "2", "0", AppContent.userInfo.zfb_withdraw);
                    txdialog.dismiss();
                }
            }
        });
        txdialog.show();
    }
}
