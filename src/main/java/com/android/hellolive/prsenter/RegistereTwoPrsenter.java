/*
 * Fetches the list of platforms for the second registration step through HttpMethod, sending only
 * the shared getMap() parameters. The reply is parsed with fastjson into GetPlatformListBean. On
 * code 0 its result goes to the RegistereTwoCallBack in mView; otherwise Fail gets the server
 * message, or a fixed Chinese "unknown error" text when the reply is empty.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.RegistereTwoCallBack;
import com.android.hellolive.login.bean.GetPlatformListBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class RegistereTwoPrsenter extends BasePresenter<RegistereTwoCallBack> {
    /**
     * Takes no arguments, so the request differs from others only in the endpoint called.
     */
    public void GetPlatformList(){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().GetPlatformList(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                     GetPlatformListBean bean = JSON.parseObject(resultStr,GetPlatformListBean.class);
                    if (bean.getCode()==0){
                        mView.Success(bean.getResult());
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
