/*
 * Loads one page of the home product list and passes it to HomeCallBack. product adds page and a
 * fixed size to the common parameters from getMap() and sends the map through HttpMethod. The
 * reply string is parsed into a HomeListBean. Code 0 goes to Success; any other code, or an empty
 * body, goes to Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.HomeCallBack;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 类：首页
 */
public class HomePrsenter extends BasePresenter<HomeCallBack> {

    public void product(int page ){

        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("page", page);
        // The page size is fixed at 20, so page only chooses which block of 20 products the server
        // returns.
        map.put("size", 20);

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().product(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                // An empty body is not parsed and is reported with a fixed fallback message.
                if (!TextUtils.isEmpty(result)) {
                    HomeListBean bean = JSON.parseObject(result, HomeListBean.class);
                    if (bean.getCode() == 0) {
                        mView.Success(bean.getResult());
                    } else {
                        mView.Fail(bean.getMessage());
                    }
                } else mView.Fail("\u672a\u77e5\u9519\u8bef");
            }
        }), map);
    }
}
