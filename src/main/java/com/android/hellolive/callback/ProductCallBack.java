/*
 * Outcomes for the product screen, from product detail and follow state through checkout, payment
 * methods and payment, plus sample requests and articles.
 */
package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.ArticleBean;
import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.Home.bean.PayOrderBean;
import com.android.hellolive.Home.bean.ProductBean;

import java.util.List;

/**
 * View of ProductActivity. PayListSuccess hands back the order number and amount it was asked with.
 */
public interface ProductCallBack {

    void Success(ProductBean.ResultBean bean);
    void FollowUsSuccess(String isFollow);
    void ArticleBeanSuccess(ArticleBean.ResultBean bean);
    /**
     * Brings back the order number and total amount with the message, which is the same pair that
     * PayListSuccess later receives.
     */
    void CheckOutSuccess(String Message, String OrderNO, String TotalAmount);
    void PayListSuccess(List<PayListBean.ResultBean.PaymentListBean> paymentList, String OrderNO, String TotalAmount);
    void AddSampleSuccess(String message);
    void PayOrderSuccess(PayOrderBean.ResultBean bean);
    void Fail(String message);
}
