/*
 * Loads the list of platforms for a TalentCallBack. GetPlatformList sends only the presenter's
 * base parameters, with no per-call keys, through the string HTTP instance and parses the reply as
 * GetPlatformListBean. Code 0 forwards its result to Success, and any other code forwards the
 * server message to Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.TalentCallBack;
import com.android.hellolive.login.bean.GetPlatformListBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class TalentPrsenter extends BasePresenter<TalentCallBack> {
    public void GetPlatformList() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Copying into a new map leaves the base map untouched, in the same way as the other
        // presenters, even though nothing is added here.
        stringObjectMap.putAll(getMap());
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .GetPlatformList(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        // The raw reply is logged before the emptiness check below.
                        Log.d("asd_re", result);
                        if (!TextUtils.isEmpty(result)) {
                            GetPlatformListBean model = JSON.parseObject(result, GetPlatformListBean.class);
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
