/*
 * Outcomes for a single purchase order screen: its detail, the cancel reasons to pick from, the
 * cancel confirmation text, the payment methods and the payment order. Every failed step reports
 * through the one Fail method.
 */
package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.Home.bean.PayOrderBean;
import com.android.hellolive.my.bean.GetCancelOrderReasonsBean;
import com.android.hellolive.my.bean.MyOrderDetailsPurchaseBean;

import java.util.List;

/**
 * View of MyOrderDetailsPurchaseActivity: order detail, cancel and payment.
 */
public interface MyOrderDetailsPurchaseCallBack {

    void Success(MyOrderDetailsPurchaseBean.ResultBean bean);
    void GetCancelOrderReasonsSuccess(List<GetCancelOrderReasonsBean.ResultBean> reasons);
    void DoCancelOrderSuccess(String msg);
    void PayListSuccess(List<PayListBean.ResultBean.PaymentListBean> paymentList);
    void PayOrderSuccess(PayOrderBean.ResultBean bean);
    void Fail(String msg);
}
