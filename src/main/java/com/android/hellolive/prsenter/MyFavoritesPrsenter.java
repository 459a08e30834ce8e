/*
 * Loads one page of the user's collected products and passes it to MyFavoritesCallBack. It calls
 * the same product endpoint as the home list and parses the reply into the same HomeListBean type.
 * The one extra key is IsCollect, added to the common parameters from getMap(). Code 0 goes to
 * Success; any other code, or an empty body, goes to Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.MyFavoritesCallBack;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class MyFavoritesPrsenter extends BasePresenter<MyFavoritesCallBack> {
    public void product(int page ){

        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("page", page);
        map.put("size", 20);
        // IsCollect 1 is the only key that differs from HomePrsenter.product. The page size is
        // fixed at 20 in both.
        map.put("IsCollect", 1);

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().product(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                // An empty body is never parsed and goes to Fail with a fixed fallback message.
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
