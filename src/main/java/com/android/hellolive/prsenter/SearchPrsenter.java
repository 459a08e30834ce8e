/*
 * Serves the search screen with two requests through HttpMethod, each starting from a copy of the
 * shared getMap() parameters. product runs a keyword search and SearchHot fetches the popular
 * search terms. Both parse the reply with fastjson and route the result to the SearchCallBack in
 * mView: code 0 goes to SearSuccess or SearHotSuccess, other codes to Fail with the server
 * message, and an empty reply to Fail with a fixed Chinese "unknown error" text.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.Home.bean.SearchHotBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.SearchCallBack;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class SearchPrsenter extends BasePresenter<SearchCallBack> {

    /**
     * Searches products by KeyWord. There is always a single request for page 1; this class never
     * asks for a later page.
     */
    public void product(String keyWord){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("page",1);
        // The size is put as the string "10000000", while page is an int, so the two reach the
        // request map with different types.
        map.put("size","10000000");
        map.put("KeyWord",keyWord);
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().product(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    HomeListBean bean = JSON.parseObject(resultStr,HomeListBean.class);
                    if (bean.getCode()==0){
                        // The HomeListBean result goes to SearSuccess whole, with no filtering
                        // here.
                        mView.SearSuccess(bean.getResult());
                    }else {
                        mView.Fail(bean.getMessage());
                    }
                }else {
                    mView.Fail("未知错误");
                }
            }
        }),map);
    }

    /**
     * Requests the hot search terms with only the base parameters. On code 0 the SearchHotBean
     * result goes to SearHotSuccess.
     */
    public void SearchHot(){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        Log.d("asd_map",map.toString());
        HttpMethod.getStringInstance().SearchHot(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    SearchHotBean bean = JSON.parseObject(resultStr,SearchHotBean.class);
                    if (bean.getCode()==0){
                        mView.SearHotSuccess(bean.getResult());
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
