/*
 * Fetches company information matching a keyword and hands it to a ShopDetailsCallBack.
 * GetCompanyInfo merges the presenter's base parameters with the keyword and calls the string HTTP
 * instance with a listener bound to the presenter's context. The listener later parses the reply
 * as ShopDetailsBean: code 0 sends its result to Success, and any other code sends the server
 * message to Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.ShopDetailsBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.ShopDetailsCallBack;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailsPrsenter extends BasePresenter<ShopDetailsCallBack> {
    public void GetCompanyInfo(String keyword) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.putAll(getMap());
        stringObjectMap.put("keyword", keyword);
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .GetCompanyInfo(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.d("asd_re", result);
                        if (!TextUtils.isEmpty(result)) {
                            ShopDetailsBean model = JSON.parseObject(result, ShopDetailsBean.class);
                            // Only code 0 counts as success; for example, a reply with code 1
                            // routes its message to Fail and Success is not called.
                            if (model.getCode() == 0) {
                                mView.Success(model.getResult());
                            } else {
                                mView.Fail(model.getMessage());

                            }
                        } else {
                            mView.Fail("未知错误");
                        }
                    }
                }), stringObjectMap);
    }
}
