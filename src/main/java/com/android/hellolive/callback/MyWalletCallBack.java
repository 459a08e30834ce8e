/*
 * Outcomes for the wallet screen: balance data, a withdrawal confirmation text, the payment
 * methods and the payment order for a recharge. All failures share Fail.
 */
package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.Home.bean.PayOrderBean;
import com.android.hellolive.my.bean.MyWalletBean;

import java.util.List;

/**
 * View of MyWalletActivity: balance, withdrawal and recharge.
 */
public interface MyWalletCallBack {

    void Success(MyWalletBean.ResultBean data);
    void WalletPaySuccess(String msg);
    void PayListSuccess(List<PayListBean.ResultBean.PaymentListBean> data);
    void PayOrderSuccess(PayOrderBean.ResultBean data);
    void Fail(String msg);
}
