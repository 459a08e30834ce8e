/*
 * Runs the login flow's server calls and reports each result through a different LoginCallBack
 * method. Two methods build a map from scratch and do not copy getMap(): Login, which uses a phone
 * code, and OAuthLogin. Each of these sends only the keys it puts itself, reading the language and
 * device id from SPUtilsT with fallback defaults. The other three methods start from getMap():
 * GetGraphicValidateCode, SendPhoneCode and Article. GetGraphicValidateCode fetches an image code,
 * and SendPhoneCode sends that code together with the phone number. Every reply is parsed on
 * arrival; code 0 selects the success callback and anything else goes to Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.ArticleBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.LoginCallBack;
import com.android.hellolive.login.bean.GetGraphicValidateCodeBean;
import com.android.hellolive.login.bean.SendPhoneCodeBean;
import com.android.hellolive.login.bean.UserInFoBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;
import com.android.hellolive.utils.SPUtilsT;

import java.util.HashMap;
import java.util.Map;

/**
 * 类：登录
 */
public class LoginPrsenter extends BasePresenter<LoginCallBack> {

    /**
     * type is never sent to the server. The listener captures it and returns it unchanged with the
     * result to TSuccess, so the caller gets back the type it passed in.
     */
    public void GetGraphicValidateCode(String type){

        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().GetGraphicValidateCode(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                if (!TextUtils.isEmpty(result)) {
                    GetGraphicValidateCodeBean bean = JSON.parseObject(result, GetGraphicValidateCodeBean.class);
                    if (bean.getCode() == 0) {
                        mView.TSuccess(bean.getResult(), type);
                    } else {
                        mView.Fail(bean.getMessage());
                    }
                } else mView.Fail("\u670d\u52a1\u5668\u6570\u636e\u8fd4\u56de\u5931\u8d25");
            }
        }), map);
    }

    /**
     * Only the keys below are sent, and the common parameters are left out. The language comes
     * from SPUtilsT with default zh and the device id with default Android. The area code is fixed
     * at 86, appname is live, device_type is 1 and os is android.
     */
    public void Login(String UserName, String ValidCode ){

        Map<String, Object> map = new HashMap<>();
        map.put("Lan", SPUtilsT.get(context, "language", "zh"));
        map.put("areacode_no", "86");
        map.put("UserName", UserName);
        map.put("ValidCode",ValidCode);
        map.put("appname", "live");
        map.put("deviceId", SPUtilsT.get(context,"Device_ID","Android"));
        map.put("device_type", 1);
        map.put("os", "android");

        HttpMethod.getStringInstance().Login(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {

            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                if (!TextUtils.isEmpty(result)){
                    UserInFoBean bean = JSON.parseObject(result, UserInFoBean.class);
                    // On code 0 the whole parsed UserInFoBean goes to LSuccess, not just a result
                    // field.
                    if (bean.code == 0){
                        mView.LSuccess(bean);
                    } else {
                        mView.Fail(bean.message);
                    }
                } else mView.Fail("\u672a\u77e5\u9519\u8bef");
            }
        }), map);
    }


    /**
     * This also bypasses getMap() and does not log the map. Its language key is lowercase lan with
     * default cn, while Login sends Lan with default zh. A change to one request's keys therefore
     * does not carry over to the other.
     */
    public void OAuthLogin(String type, String openid, String access_token, String unionid, String nickname, String headimg, String gender){
        Map<String, Object> map = new HashMap<>();
        map.put("lan", SPUtilsT.get(context, "language", "cn"));
        map.put("type", type);
        map.put("openid", openid);
        map.put("access_token", access_token);
        map.put("unionid", unionid);
        map.put("nickname", nickname);
        map.put("headimg", headimg);
        map.put("gender", gender);

        HttpMethod.getStringInstance().OAuthLogin(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {

            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                if (!TextUtils.isEmpty(result)){
                    UserInFoBean bean = JSON.parseObject(result, UserInFoBean.class);
                    // This shares LSuccess with Login, so the view receives the same bean type
                    // whichever login path was taken.
                    if (bean.code == 0){
                        mView.LSuccess(bean);
                    } else {
                        mView.Fail(bean.message);
                    }
                } else mView.Fail("\u672a\u77e5\u9519\u8bef");
            }
        }), map);
    }

    /**
     * The area code is fixed at 86, the same as in Login. On code 0 the whole SendPhoneCodeBean
     * goes to MSuccess.
     */
    public void SendPhoneCode(String graphicValidateCode, String phone){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("GraphicValidateCode", graphicValidateCode);
        map.put("phone", phone);
        map.put("areacode_no", "86");

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().SendPhoneCode(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                if (!TextUtils.isEmpty(result)) {
                    SendPhoneCodeBean bean = JSON.parseObject(result, SendPhoneCodeBean.class);
                    if (bean.getCode() == 0) {
                        mView.MSuccess(bean);
                    } else {
                        mView.Fail(bean.getMessage());
                    }
                } else mView.Fail("\u672a\u77e5\u9519\u8bef");
            }
        }), map);
    }

    /**
     * Requests the article of the given type on top of the common parameters. On code 0 the bean's
     * result goes to ArticleBeanSuccess.
     */
    public void Article(String type){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("type", type);

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().Article(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                if (!TextUtils.isEmpty(result)) {
                    ArticleBean articleBean = JSON.parseObject(result, ArticleBean.class);
                    if (articleBean.getCode() == 0) {
                        mView.ArticleBeanSuccess(articleBean.getResult());
                    } else {
                        mView.Fail(articleBean.getMessage());
                    }
                } else mView.Fail("\u672a\u77e5\u9519\u8bef");
            }
        }), map);
    }
}
