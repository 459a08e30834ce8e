/*
 * Fetches the detail of a single article for the help-details view and passes the outcome to
 * HelpDetailsCallBack. GetArticleDetail merges the common parameters from getMap() with the
 * article id and sends them through HttpMethod. In the asynchronous reply, code 0 counts as
 * success; any other code, or an empty body, counts as failure.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.HelpDetailsCallBack;
import com.android.hellolive.my.bean.GetArticleListDetailsBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class HelpDetailsPrsenter extends BasePresenter<HelpDetailsCallBack> {

    public void GetArticleDetail(String articleId) {
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        // The id is sent under ArticleID exactly as given. A null id still becomes a map entry,
        // because HashMap accepts null values.
        map.put("ArticleID", articleId );

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().GetArticleDetail(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                // An empty body skips parsing and goes to Fail with a fixed fallback message.
                if (!TextUtils.isEmpty(result)) {
                    GetArticleListDetailsBean bean = JSON.parseObject(result, GetArticleListDetailsBean.class);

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
