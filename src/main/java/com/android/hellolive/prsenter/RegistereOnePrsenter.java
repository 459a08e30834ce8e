/*
 * Presenter for the first registration step. It sends the chosen user type and fetches
 * customer-service details, each through HttpMethod with the shared getMap() parameters plus its
 * own. Replies go to the RegistereOneCallBack in mView. SelectUserType reads the reply with
 * org.json and forwards only the message, while CustomerService parses it into a fastjson bean. An
 * empty reply always produces Fail with a fixed Chinese "unknown error" text.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.RegistereOneCallBack;
import com.android.hellolive.my.bean.CustomerServiceBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistereOnePrsenter extends BasePresenter<RegistereOneCallBack> {

    /**
     * Sends the chosen type under user_type. No bean is used, because only code and message are
     * read from the reply.
     */
    public void SelectUserType(String userType){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("user_type",userType);
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().SelectUserType(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    try {
                        JSONObject json = new JSONObject(resultStr);
                        // getInt and getString throw JSONException when code or message is absent
                        // or cannot be converted. The catch below only prints the stack trace.
                        if (json.getInt("code")==0){
                            // The server message is the success value, the same text that Fail
                            // would get on a nonzero code.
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

    /**
     * Requests customer-service details with only the base parameters. On code 0 the
     * CustomerServiceBean result goes to CustomerServiceSuccess.
     */
    public void CustomerService(){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().CustomerService(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    CustomerServiceBean bean = JSON.parseObject(resultStr,CustomerServiceBean.class);
                    if (bean.getCode()==0){
                        mView.CustomerServiceSuccess(bean.getResult());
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
