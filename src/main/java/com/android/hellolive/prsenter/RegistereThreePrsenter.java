/*
 * Submits the platform accounts entered during the third registration step. One string is sent
 * with the shared getMap() parameters, and the reply is read with org.json for code and message
 * only. The RegistereThreeCallBack in mView gets Success or Fail with the server message, or Fail
 * with a fixed Chinese "unknown error" text when the reply is empty.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.RegistereThreeCallBack;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistereThreePrsenter extends BasePresenter<RegistereThreeCallBack> {
    /**
     * accountList is a single string sent as is under the key accountList. Any serialization of
     * several accounts into it is done by the caller.
     */
    public void SavePlatformAccounts(String accountList){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("accountList",accountList);
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().SavePlatformAccounts(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    try {
                        JSONObject json = new JSONObject(resultStr);
                        // A JSONException from a missing or non-numeric code, or from a missing
                        // message, goes to the catch below.
                        if (json.getInt("code")==0){
                            mView.Success(json.getString("message"));
                        }else {
                            mView.Fail(json.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }
}
