/*
 * Requests an article by type and reports the outcome to a SettingCallBack. Article builds a
 * parameter map from the presenter's base parameters plus the type and sends it through the string
 * HTTP instance. The listener parses the JSON reply into an ArticleBean and forwards its result on
 * code 0, or its message otherwise.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.ArticleBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.SettingCallBack;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class SettingPrsenter extends BasePresenter<SettingCallBack> {
    public void Article(String type) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Base parameters are copied in first, so the per-call "type" key put afterwards wins if
        // the base map also holds that key.
        stringObjectMap.putAll(getMap());
        stringObjectMap.put("type", type);
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .Article(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.d("asd_re", result);
                        // A null or zero-length body never reaches the parser; the view gets a
                        // fixed error text instead.
                        if (!TextUtils.isEmpty(result)) {
                            ArticleBean model = JSON.parseObject(result, ArticleBean.class);
                            if (model.getCode() == 0) {
                                mView.ArticleBeanSuccess(model.getResult());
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
