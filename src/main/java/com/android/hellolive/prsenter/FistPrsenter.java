/*
 * Requests user info and an upgrade check for the FistCallBack view. Both methods copy getMap()
 * into a new map and send it through HttpMethod with a NoStringPorogressSubcxriber, which takes
 * the listener first and the context second. The reply is parsed with fastjson. Code 0 leads to a
 * success callback, other codes lead to a failure callback, and an empty reply goes to Fail with a
 * fixed message.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.FistCallBack;
import com.android.hellolive.login.bean.UpgradeBean;
import com.android.hellolive.login.bean.UserInFoBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.NoStringPorogressSubcxriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class FistPrsenter extends BasePresenter<FistCallBack> {


    /**
     * 获取用户信息
     */
    public void GetUserInFo(){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        Log.d("asd_map", map.toString());
        // The user-info request goes through HttpMethod's Login call. On code 0 the whole parsed
        // UserInFoBean reaches LSuccess, and a non-zero code goes to LFail rather than Fail.
        HttpMethod.getStringInstance().Login(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if(!TextUtils.isEmpty(jsonStr)){
                    UserInFoBean userInFoBean = JSON.parseObject(jsonStr, UserInFoBean.class);
                    if(userInFoBean.code == 0){
                        mView.LSuccess(userInFoBean);
                    }else{
                        mView.LFail(userInFoBean.message);
                    }
                }else{
                    mView.Fail("未知错误");
                }
            }
        },context), map);
    }

    /**
     * 版本更新
     * @param versionCode
     * @param versionName
     * @param device_type
     */
    public void Upgrade(int versionCode,String versionName,int device_type){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        // versionCode, versionName and device_type are sent as passed. The reply's result goes to
        // UpgradeSuccess, while a non-zero code uses Fail, as there is no separate upgrade failure
        // callback.
        map.put("versionCode", versionCode);
        map.put("versionName", versionName);
        map.put("device_type", device_type);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().Upgrade(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if(!TextUtils.isEmpty(jsonStr)){
                    UpgradeBean upgradeBean = JSON.parseObject(jsonStr, UpgradeBean.class);
                    if(upgradeBean.getCode() == 0){
                        mView.UpgradeSuccess(upgradeBean.getResult());
                    }else{
                        mView.Fail(upgradeBean.getMessage());
                    }
                }else{
                    mView.Fail("未知错误");
                }
            }
        },context), map);
    }
}
