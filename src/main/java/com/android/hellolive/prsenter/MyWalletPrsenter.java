/*
 * Handles wallet payment: reading the balance, paying a pre-order from the balance, listing
 * third-party payment methods and creating a pre-payment order. WalletPay needs a pre_orderid, and
 * in this class only CreatePreOrder returns pre-order data, through PayOrderSuccess; the view
 * decides what to pass on. Each method copies getMap()'s entries into a new map, adds its
 * arguments, and hands the map to HttpMethod with a StringProgressSubscriber whose listener parses
 * the JSON with fastjson. A code of 0 calls a method-specific success method on mView; any other
 * code, or an empty reply, calls mView.Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.Home.bean.PayOrderBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.bean.BaseModel;
import com.android.hellolive.callback.MyWalletCallBack;
import com.android.hellolive.my.bean.MyWalletBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

/**
 * mView is typed as MyWalletCallBack, which must declare Success, WalletPaySuccess,
 * PayListSuccess, PayOrderSuccess and Fail.
 */
public class MyWalletPrsenter extends BasePresenter<MyWalletCallBack> {

    /**
     * 请求钱包余额
     */

    public void GetBalance() {
        // The balance request adds no keys, so only getMap()'s entries are sent.
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                GetBalance(new StringProgressSubscriber<String>(
                                context, new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String result) {
                                Log.d("asd_re", result);
                                if (!TextUtils.isEmpty(result)) {
                                    MyWalletBean bean = JSON.parseObject(result, MyWalletBean.class);
                                    if (bean.getCode() == 0) {
                                        // The parsed balance result is handed over whole.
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
     * 请求使用钱包余额支付
     */

    public void WalletPay(String pre_orderid) {
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        // The key is pre_orderid, an identifier separate from the merger_sn that CreatePreOrder
        // sends.
        map.put("pre_orderid", pre_orderid);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                WalletPay(new StringProgressSubscriber<String>(
                                context, new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String result) {
                                Log.d("asd_re", result);
                                if (!TextUtils.isEmpty(result)) {
                                    BaseModel model = JSON.parseObject(result, BaseModel.class);
                                    if (model.code == 0) {
                                        // Success carries only the server's message text to
                                        // WalletPaySuccess, so any new balance has to be fetched
                                        // again with GetBalance.
                                        mView.WalletPaySuccess(model.message);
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

    /**
     * 钱包 支 付
     * 获取三方 支付方式
     */

    public void GetThirdPayMethod() {
        // The request is built key for key like GetThirdPayMethod in
        // MyOrderDetailsPurchasePrsenter, and the reply is handled the same way.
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
                                        // Only the payment_list inside the result reaches
                                        // PayListSuccess.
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

    钱包 支 付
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
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        // These are the same six keys as the order-details CreatePreOrder; null arguments are
        // still stored under their keys, since HashMap allows null values.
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
                                        // The parsed pre-order result, not the whole bean, goes to
                                        // PayOrderSuccess.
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
