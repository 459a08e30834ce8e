/*
 * Fetches one page of wallet transactions for an operator filter and hands the parsed result to
 * the view. GetTransaction builds the request from getMap()'s entries plus its own keys and passes
 * it to HttpMethod with a StringProgressSubscriber. The listener calls mView.Success when code is
 * 0, and mView.Fail otherwise or when the reply is empty.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.MyWalletDetailsCallBack;
import com.android.hellolive.my.bean.MyWalletDetailsBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class MyWalletDetailsPrsenter extends BasePresenter<MyWalletDetailsCallBack> {

    /**
     * 获取交易明细，每页 20 条
     */

    public void GetTransaction(int page, String operator) {
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        // The map key is capitalised Operator, while the parameter is lower-case operator.
        map.put("Operator", operator);
        map.put("page", page);
        // size is stored as the String "20", whereas MyOrderShipPrsenter stores the Integer 20.
        map.put("size", "20");
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                GetTransaction(new StringProgressSubscriber<String>(
                                context, new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String result) {
                                Log.d("asd_re", result);
                                if (!TextUtils.isEmpty(result)) {
                                    MyWalletDetailsBean bean = JSON.parseObject(result, MyWalletDetailsBean.class);
                                    if (bean.getCode() == 0) {
                                        // The whole result is forwarded; to get the next 20
                                        // entries, the caller passes the next page number on its
                                        // next call.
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
}
