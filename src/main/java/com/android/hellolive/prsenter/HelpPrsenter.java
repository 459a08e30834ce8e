/*
 * Loads one page of help articles that match a keyword and passes the parsed result to
 * HelpCallBack. GetArticleList adds the paging and filter keys to the common parameters from
 * getMap() and sends the map through HttpMethod. In the asynchronous reply, code 0 goes to
 * Success; any other code, or an empty body, goes to Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.HelpCallBack;
import com.android.hellolive.my.bean.GetArticleListBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class HelpPrsenter extends BasePresenter<HelpCallBack> {

    public void GetArticleList(int page, String keyword ){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        // is_default is sent as the string "1" and size as the integer 20 on every call. A caller
        // can only choose which page to load and the keyword; the page size stays 20.
        map.put("is_default", "1");
        map.put("keyword", keyword);
        map.put("page", page);
        map.put("size", 20);

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().GetArticleList(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                // An empty reply never reaches the parser and is reported through Fail with a
                // fixed fallback message.
                if (!TextUtils.isEmpty(result)) {
                    GetArticleListBean bean = JSON.parseObject(result, GetArticleListBean.class);
                    if (bean.code == 0) {
                        mView.Success(bean.result);
                    } else {
                        mView.Fail(bean.message);
                    }
                } else mView.Fail("\u672a\u77e5\u9519\u8bef");
            }
        }), map);
    }
}
