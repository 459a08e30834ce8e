/*
 * Fetches user info and edits one user field at a time for a UserInFoCallBack. GetUserInFo sends
 * only the presenter's base parameters and parses the reply as UserModel, reading its code, result
 * and message fields directly. EditUserInfo adds one modify_key and modify_value pair and parses
 * the reply as BaseModel. Success goes to LSuccess or EDSuccess, and any non-zero code or empty
 * body goes to Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.bean.BaseModel;
import com.android.hellolive.callback.UserInFoCallBack;
import com.android.hellolive.login.bean.UserModel;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class UserInFoPrsenter extends BasePresenter<UserInFoCallBack> {

    public void GetUserInFo() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.putAll(getMap());
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .GetUserInfo(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.d("asd_re", result);
                        if (!TextUtils.isEmpty(result)) {
                            UserModel model = JSON.parseObject(result, UserModel.class);
                            if (model.code == 0) {
                                // UserModel is read through public fields rather than getters, and
                                // its result object is what LSuccess receives.
                                mView.LSuccess(model.result);
                            } else {
                                mView.Fail(model.message);

                            }
                        } else {
                            mView.Fail("未知错误");
                        }
                    }
                }), stringObjectMap);
    }

    /**
     * Each call changes one field: modify_key names it and modify_value carries the new text as
     * two separate map entries. Changing several fields needs several calls, each with its own
     * reply.
     */
    public void EditUserInfo(String modify_key, String modify_value) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.putAll(getMap());
        stringObjectMap.put("modify_key", modify_key);
        stringObjectMap.put("modify_value", modify_value);
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .EditUserInfo(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.d("asd_re", result);
                        if (!TextUtils.isEmpty(result)) {
                            BaseModel model = JSON.parseObject(result, BaseModel.class);
                            if (model.code == 0) {
                                // EDSuccess receives the server's message text, not the edited
                                // value, so the view must keep the new value itself if it needs
                                // it.
                                mView.EDSuccess(model.message);
                            } else {
                                mView.Fail(model.message);

                            }
                        } else {
                            mView.Fail("未知错误");
                        }
                    }
                }), stringObjectMap);
    }
}
