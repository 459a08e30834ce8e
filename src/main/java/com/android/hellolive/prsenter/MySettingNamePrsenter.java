/*
 * Reads the current user's profile and changes one profile field at a time. GetUserInFo sends only
 * getMap()'s entries and passes the parsed UserModel result to LSuccess. EditUserInfo adds a
 * key/value pair naming the field and its new value, and reports the server's message through
 * EDSuccess. Both use a StringProgressSubscriber whose listener treats code 0 as success and sends
 * any other code, or an empty reply, to mView.Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.bean.BaseModel;
import com.android.hellolive.callback.MySettingNameCallBack;
import com.android.hellolive.login.bean.UserModel;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

/**
 * mView is typed as MySettingNameCallBack, which must declare LSuccess, EDSuccess and Fail.
 */
public class MySettingNamePrsenter extends BasePresenter<MySettingNameCallBack> {

    public void GetUserInFo() {
        Map<String, Object> map = new HashMap();
        // Only getMap()'s entries are sent; this matches MyPrsenter.GetUserInFo except for the
        // subscriber type.
        map.putAll(getMap());
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                GetUserInfo(new StringProgressSubscriber<String>(
                                context, new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String result) {
                                Log.d("asd_re", result);
                                if (!TextUtils.isEmpty(result)) {
                                    UserModel model = JSON.parseObject(result, UserModel.class);
                                    if (model.code == 0) {
                                        mView.LSuccess(model.result);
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


    /*
modify_key		要修改的字段
modify_value		要修改的值
    */
    public void EditUserInfo(String modify_key, String modify_value) {
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        // One field changes per request; changing both a name and an avatar, for example, takes
        // two EditUserInfo calls, each with its own modify_key.
        map.put("modify_key", modify_key);
        map.put("modify_value", modify_value);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                EditUserInfo(new StringProgressSubscriber<String>(
                                context, new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String result) {
                                Log.d("asd_re", result);
                                if (!TextUtils.isEmpty(result)) {
                                    // The reply is parsed as BaseModel because only code and
                                    // message are read.
                                    BaseModel model = JSON.parseObject(result, BaseModel.class);
                                    if (model.code == 0) {
                                        // The view gets the server's message text, not the updated
                                        // user. EditUserInfo returns no user data, so showing the
                                        // new value means calling GetUserInFo again.
                                        mView.EDSuccess(model.message);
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
}
