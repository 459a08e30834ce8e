/*
 * Sends requests for a purchased order: its details, the list of cancel reasons, cancelling it,
 * the list of third-party payment methods, and creating a pre-payment order. Every method follows
 * one path. It copies getMap()'s entries into a fresh HashMap, adds its own arguments, logs the
 * map and passes it to the matching HttpMethod string call together with a
 * StringProgressSubscriber built from the inherited context and a listener. The listener parses
 * the JSON reply with fastjson. A code of 0 calls a method-specific success method on mView; any
 * other code calls mView.Fail with the server's message, and an empty reply calls it with a fixed
 * text. mView is read when the reply reaches onNext, not when the request is built.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.Home.bean.PayOrderBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.bean.BaseModel;
import com.android.hellolive.callback.MyOrderDetailsPurchaseCallBack;
import com.android.hellolive.my.bean.GetCancelOrderReasonsBean;
import com.android.hellolive.my.bean.MyOrderDetailsPurchaseBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The type parameter decides which callback interface mView has, so Success,
 * GetCancelOrderReasonsSuccess, DoCancelOrderSuccess, PayListSuccess, PayOrderSuccess and Fail
 * must all be declared on MyOrderDetailsPurchaseCallBack for this class to compile.
 */
public class MyOrderDetailsPurchasePrsenter extends BasePresenter<MyOrderDetailsPurchaseCallBack> {

    /**
     * Order_id		订单号
     */

    public void GetOrderDetail(String Order_id) {
        // A new map per call takes getMap()'s entries through putAll, so keys added below go only
        // into this map and never into whatever getMap() returned.
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        // The key is lower-case order_id even though the parameter is Order_id; the map key, not
        // the parameter name, is what reaches HttpMethod.
        map.put("order_id", Order_id);
        Log.d("asd_map", map.toString());
        // The method returns nothing, and the outcome reaches the view only through the listener's
        // onNext below.
        HttpMethod.getStringInstance().
                GetOrderDetail(new StringProgressSubscriber<String>(
                                context, new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String result) {
                                Log.d("asd_re", result);
                                // TextUtils.isEmpty is true for both null and a zero-length
                                // string, so either one takes the fixed failure text instead of
                                // reaching the parser.
                                if (!TextUtils.isEmpty(result)) {
                                    MyOrderDetailsPurchaseBean bean = JSON.parseObject(result, MyOrderDetailsPurchaseBean.class);
                                    // Only a code of 0 counts as success; any other code, for
                                    // example 1 or -1, sends the server's message to Fail instead.
                                    if (bean.getCode() == 0) {
                                        mView.Success(bean.getResult());
                                    } else {
                                        mView.Fail(bean.getMessage());
                                    }
                                } else {
                                    mView.Fail("未知错误");
                                }
                            }
                        }
                ), map);
    }

    /**
     *  获取取消订单 原因
     */


    public void GetCancelOrderReasons() {
        // There are no per-call keys here, so the request carries only the entries copied from
        // getMap().
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                GetCancelOrderReasons(new StringProgressSubscriber<String>(
                                context, new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String result) {
                                Log.d("asd_re", result);
                                if (!TextUtils.isEmpty(result)) {
                                    GetCancelOrderReasonsBean bean = JSON.parseObject(result, GetCancelOrderReasonsBean.class);
                                    if (bean.getCode() == 0) {
                                        // The reasons go to their own callback rather than
                                        // Success, so the view can tell them apart from the order
                                        // detail that GetOrderDetail delivers.
                                        mView.GetCancelOrderReasonsSuccess(bean.getResult());
                                    } else {
                                        mView.Fail(bean.getMessage());
                                    }
                                } else {
                                    mView.Fail("未知错误");
                                }
                            }
                        }
                ), map);
    }

    /**
     * 详情 取消订单
     */

    public void DoCancelOrder(String merger_sn, String cancel_reason_id) {
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        // Cancelling is keyed by merger_sn, not the order_id that GetOrderDetail uses, and
        // cancel_reason_id goes in as the String the caller passed.
        map.put("merger_sn", merger_sn);
        map.put("cancel_reason_id", cancel_reason_id);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                DoCancelOrder(new StringProgressSubscriber<String>(
                                context, new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String result) {
                                Log.d("asd_re", result);
                                if (!TextUtils.isEmpty(result)) {
                                    // The cancel reply is parsed as the plain BaseModel, and its
                                    // public code and message fields are read directly because no
                                    // data object is needed.
                                    BaseModel model = JSON.parseObject(result, BaseModel.class);
                                    if (model.code == 0) {
                                        // On success the view gets the server's message text, not
                                        // an updated order.
                                        mView.DoCancelOrderSuccess(model.message);
                                    } else {
                                        mView.Fail(model.message);
                                    }
                                } else {
                                    mView.Fail("未知错误");
                                }
                            }
                        }
                ), map);
    }


    public void GetThirdPayMethod() {
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                GetThirdPayMethod(new StringProgressSubscriber<String>(
                                context, new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String result) {
                                Log.d("asd_re", result);
                                if (!TextUtils.isEmpty(result)) {
                                    PayListBean bean = JSON.parseObject(result, PayListBean.class);
                                    if (bean.getCode() == 0) {
                                        // Only the payment_list inside the result is forwarded, so
                                        // PayListSuccess never sees any other field of the result.
                                        mView.PayListSuccess(bean.getResult().getPayment_list());
                                    } else {
                                        mView.Fail(bean.getMessage());
                                    }
                                } else {
                                    mView.Fail("未知错误");
                                }
                            }
                        }
                ), map);
    }

    /*

    创建预支付订单
    merger_sn		订单号
    currency		币种
    amount		金额
    pay_type		平台支付方式
    pay_method		支付方式
    withdraw_address		币种提现地址
     */

    public void CreatePreOrder(String merger_sn,
                               String currency,
                               String amount,
                               String pay_type,
                               String pay_method,
                               String withdraw_address) {
        // All six arguments are put as given; HashMap accepts null values, so a null
        // withdraw_address is still stored under its key.
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        map.put("merger_sn", merger_sn);
        map.put("currency", currency);
        map.put("amount", amount);
        map.put("pay_type", pay_type);
        map.put("pay_method", pay_method);
        map.put("withdraw_address", withdraw_address);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                CreatePreOrder(new StringProgressSubscriber<String>(
                                context, new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String result) {
                                Log.d("asd_re", result);
                                if (!TextUtils.isEmpty(result)) {
                                    PayOrderBean bean = JSON.parseObject(result, PayOrderBean.class);
                                    if (bean.getCode() == 0) {
                                        // The parsed result, not the whole bean with its code and
                                        // message, goes to PayOrderSuccess.
                                        mView.PayOrderSuccess(bean.getResult());
                                    } else {
                                        mView.Fail(bean.getMessage());
                                    }
                                } else {
                                    mView.Fail("未知错误");
                                }
                            }
                        }
                ), map);
    }
}
