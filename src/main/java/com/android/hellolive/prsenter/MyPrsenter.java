/*
 * Loads the data behind the user's own screen: the user record, pending counts per order type, and
 * customer-service info. Each of the three methods copies getMap()'s entries into a new map, logs
 * it, and hands it to HttpMethod with a NoStringPorogressSubcxriber whose listener parses the JSON
 * reply with fastjson. A code of 0 sends the result to a method-specific success call on mView;
 * any other code, or an empty reply, goes to mView.Fail. The methods share no state besides the
 * inherited context and mView, so they can be called in any order.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.MyCallBack;
import com.android.hellolive.login.bean.UserModel;
import com.android.hellolive.my.bean.CustomerServiceBean;
import com.android.hellolive.my.bean.GetTypeNumBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.NoStringPorogressSubcxriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

/**
 * mView is typed as MyCallBack, which must declare LSuccess, GetTypeNumSuccess,
 * CustomerServiceSuccess and Fail.
 */
public class MyPrsenter extends BasePresenter<MyCallBack> {

    public void GetUserInFo() {
        // There are no per-call keys, so the request is built from getMap()'s entries alone.
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                GetUserInfo(new NoStringPorogressSubcxriber<String>(
                                new SubscriberOnNextListener<String>() {
                                    @Override
                                    public void onNext(String result) {
                                        Log.d("asd_re", result);
                                        if (!TextUtils.isEmpty(result)) {
                                            // UserModel's code, message and result are read as
                                            // public fields rather than through getters.
                                            UserModel model = JSON.parseObject(result, UserModel.class);
                                            if (model.code == 0) {
                                                // The user record goes to LSuccess, the same call
                                                // MySettingNamePrsenter makes on its own view.
                                                mView.LSuccess(model.result);
                                            } else {
                                                mView.Fail(model.message);
                                            }
                                        } else {
                                            mView.Fail("未知错误");
                                        }
                                    }
                                }, context
                        )
                , map);
    }

    /**
     * 获取 不同订单类型 待处理数量
     */

    public void GetTypeNum() {
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                GetTypeNum(new NoStringPorogressSubcxriber<String>(
                                new SubscriberOnNextListener<String>() {
                                    @Override
                                    public void onNext(String result) {
                                        Log.d("asd_re", result);
                                        if (!TextUtils.isEmpty(result)) {
                                            // The counts reply is parsed into GetTypeNumBean, and
                                            // its result is passed on unchanged.
                                            GetTypeNumBean bean = JSON.parseObject(result, GetTypeNumBean.class);
                                            if (bean.getCode() == 0) {
                                                mView.GetTypeNumSuccess(bean.getResult());
                                            } else {
                                                mView.Fail(bean.getMessage());
                                            }
                                        } else {
                                            // All three methods use the same fixed text for an
                                            // empty reply, so Fail's single string alone cannot
                                            // tell the view which call failed.
                                            mView.Fail("未知错误");
                                        }
                                    }
                                }, context
                        )
                , map);
    }

    /**
     * 获取客服信息
     */

    public void CustomerService() {
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                CustomerService(new NoStringPorogressSubcxriber<String>(
                                new SubscriberOnNextListener<String>() {
                                    @Override
                                    public void onNext(String result) {
                                        Log.d("asd_re", result);
                                        if (!TextUtils.isEmpty(result)) {
                                            CustomerServiceBean bean = JSON.parseObject(result, CustomerServiceBean.class);
                                            if (bean.getCode() == 0) {
                                                // The customer-service result is handed over as
                                                // parsed, without unwrapping any inner field.
                                                mView.CustomerServiceSuccess(bean.getResult());
                                            } else {
                                                mView.Fail(bean.getMessage());
                                            }
                                        } else {
                                            mView.Fail("未知错误");
                                        }
                                    }
                                }, context
                        )
                , map);
    }


}
