/*
 * Presenter for the order-purchase screens. Each public method copies the shared parameters from
 * getMap() into a new map, adds its own fields, logs the map and passes it, with a subscriber, to
 * the matching HttpMethod call. The subscriber's onNext parses the response text with fastjson
 * into a bean and reports to the OrderPurchaseCallBack held in mView. A code of 0 goes to that
 * method's success callback, any other code sends the server message to Fail, and an empty
 * response sends Fail a fixed Chinese "unknown error" text. The methods keep no state of their own
 * beyond the inherited context and mView.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.Home.bean.PayOrderBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.OrderPurchaseCallBack;
import com.android.hellolive.my.bean.GetOrderStatusBean;
import com.android.hellolive.my.bean.OrderPurchaseBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class OrderPurchasePrsenter extends BasePresenter<OrderPurchaseCallBack> {
    /**
     * Sends only the base parameters. The parsed GetOrderStatusBean result goes to HSuccess on
     * code 0.
     */
    public void GetOrderStatus(){
        Map<String, Object> map = new HashMap<>();
        // putAll copies the base entries into this request's own HashMap, so the puts made by each
        // method change only the map sent with that call.
        map.putAll(getMap());
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().GetOrderStatus(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                // TextUtils.isEmpty is true for both null and "", so neither is handed to the
                // parser, and the view gets the fixed error text instead.
                if (!TextUtils.isEmpty(resultStr)) {
                    GetOrderStatusBean bean = JSON.parseObject(resultStr,GetOrderStatusBean.class);
                    if (bean.getCode()==0){
                        mView.HSuccess(bean.getResult());
                    }else {
                        mView.Fail(bean.getMessage());
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }


    /**
     * Fetches one page of orders filtered by status and a begin/end time range. The page number
     * comes from the caller and the page size is fixed at 20. The three string filters are put
     * into the map exactly as given.
     */
    public void GetOrdersByStatus(int page, String OrderStatus,String BeginTime,String EndTime){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("OrderStatus",OrderStatus);
        map.put("page", page);
        map.put("size", 20);
        map.put("size", 20);
        map.put("BeginTime", BeginTime);
        map.put("EndTime", EndTime);
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().GetOrdersByStatus(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    OrderPurchaseBean bean = JSON.parseObject(resultStr,OrderPurchaseBean.class);
                    // The code is read from the parsed bean, so the response must be a JSON object
                    // with a numeric code for this check to run.
                    if (bean.getCode()==0){
                        // On success the whole result of OrderPurchaseBean goes to LSuccess
                        // without being filtered or copied here.
                        mView.LSuccess(bean.getResult());
                    }else {
                        mView.Fail(bean.getMessage());
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }

    /**
     * Requests the available third-party payment methods using only the base parameters.
     */
    public void GetThirdPayMethod(){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().GetThirdPayMethod(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    PayListBean bean = JSON.parseObject(resultStr,PayListBean.class);
                    if (bean.getCode()==0){
                        // getResult() is dereferenced before getPayment_list(), so a code-0
                        // response is expected to carry a result object. Only the payment list,
                        // not the rest of the result, reaches PayListSuccess.
                        mView.PayListSuccess(bean.getResult().getPayment_list());
                    }else {
                        mView.Fail(bean.getMessage());
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }

    /**
     * Sends the six pre-order fields under the server's snake_case keys. The amount travels as a
     * String, so any number formatting is done by the caller.
     */
    public void CreatePreOrder(String merger_sn,String currency,String amount,String pay_type,String pay_method,String withdraw_address){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("merger_sn",merger_sn);
        map.put("currency",currency);
        map.put("amount", amount);
        map.put("pay_type", pay_type);
        map.put("pay_method", pay_method);
        map.put("withdraw_address", withdraw_address);
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().CreatePreOrder(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    PayOrderBean bean = JSON.parseObject(resultStr,PayOrderBean.class);
                    if (bean.getCode()==0){
                         // The PayOrderBean result is passed on whole to PayOrderSuccess.
                         mView.PayOrderSuccess(bean.getResult());
                    }else {
                        mView.Fail(bean.getMessage());
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }

}
