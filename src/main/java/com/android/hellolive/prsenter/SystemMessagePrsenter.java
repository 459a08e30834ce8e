/*
 * Loads one page of push messages of a given type for a SystemMessageCallBack. PushMessageList
 * adds page, type and a size to the presenter's base parameters and calls the string HTTP
 * instance. The reply is parsed as PushMessageListBean: its result goes to Success on code 0, and
 * its message goes to Fail otherwise.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.SystemMessageCallBack;
import com.android.hellolive.message.bean.PushMessageListBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class SystemMessagePrsenter extends BasePresenter<SystemMessageCallBack> {
    public void PushMessageList(int page, String type) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.putAll(getMap());
        stringObjectMap.put("page", page);
        stringObjectMap.put("type", type);
        // Size is put as the String "20", not the integer used by other presenters, so this key
        // holds a String value in the map.
        stringObjectMap.put("size", "20");
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .PushMessageList(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.d("asd_re", result);
                        if (!TextUtils.isEmpty(result)) {
                            PushMessageListBean model = JSON.parseObject(result, PushMessageListBean.class);
                            if (model.getCode() == 0) {
                                mView.Success(model.getResult());
                            } else {
                                mView.Fail(model.getMessage());

                            }
                        } else {
                            // This branch is reached only for a null or zero-length body; a body
                            // that parses with a non-zero code takes the branch above.
                            mView.Fail("未知错误");
                        }
                    }
                }), stringObjectMap);
    }
}
