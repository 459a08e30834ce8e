/*
 * Outcomes for the purchase orders screen: HSuccess brings the status tabs, LSuccess the orders,
 * then the payment methods and the payment order follow. Any failure goes to Fail.
 */
package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.Home.bean.PayOrderBean;
import com.android.hellolive.my.bean.GetOrderStatusBean;
import com.android.hellolive.my.bean.OrderPurchaseBean;

import java.util.List;

/**
 * View of MyOrderPurchaseActivity: status tabs, orders and payment.
 */
public interface OrderPurchaseCallBack {

    void HSuccess(List<GetOrderStatusBean.ResultBean> list);
    void LSuccess(List<OrderPurchaseBean.ResultBean> list);
    void PayListSuccess(List<PayListBean.ResultBean.PaymentListBean> list);
    void PayOrderSuccess(PayOrderBean.ResultBean bean);
    void Fail(String msg);
}
