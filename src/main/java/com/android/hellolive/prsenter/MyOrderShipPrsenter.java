/*
 * Requests one page of shipping invoices filtered by a status and a time range, and hands that
 * page's data list to the view. Invoice copies getMap()'s entries, adds the filter and paging
 * keys, and passes the map to HttpMethod with a StringProgressSubscriber. The listener parses the
 * reply with fastjson and calls mView.Success with result.data when code is 0; otherwise it calls
 * mView.Fail, or uses a fixed text when the reply is empty.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.MyOrderShipCallBack;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;
import com.android.hellolive.order.bean.MyOrderShipBean;

import java.util.HashMap;
import java.util.Map;

public class MyOrderShipPrsenter extends BasePresenter<MyOrderShipCallBack> {

    public void Invoice(int page,
                        int Status,
                        String Time,
                        String EndTime
    ) {
        Map<String, Object> map = new HashMap();
        map.putAll(getMap());
        // Status, Time and EndTime are capitalised keys, unlike page and size. Status is stored as
        // an Integer and both times as Strings.
        map.put("Status", Status);
        map.put("Time", Time);
        map.put("EndTime", EndTime);
        map.put("page", page);
        // The page size is fixed at the Integer 20, so callers change only page to move through
        // the list.
        map.put("size", 20);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().
                Invoice(new StringProgressSubscriber<String>(
                                context, new SubscriberOnNextListener<String>() {
                            @Override
                            public void onNext(String result) {
                                Log.d("asd_re", result);
                                if (!TextUtils.isEmpty(result)) {
                                    MyOrderShipBean bean = JSON.parseObject(result, MyOrderShipBean.class);
                                    if (bean.getCode() == 0) {
                                        // Only result.data is forwarded, and any other field of
                                        // the result is dropped.
                                        mView.Success(bean.getResult().getData());
                                    } else {
                                        mView.Fail(bean.getMessage());
                                    }
                                } else {
                                    mView.Fail("未知错误");
                                }
                            }
                        }
                ), map);
    }
}
