/*
 * Handles the address screen's two requests and reports to MyAddresCallBack. AddressList loads the
 * saved addresses. AddSample sends a stock id together with a chosen address id. Both methods copy
 * the common parameters from getMap(), add their own keys and send the map through HttpMethod.
 * Their replies are parsed asynchronously: code 0 goes to a success callback, and any other code,
 * or an empty body, goes to Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.bean.BaseModel;
import com.android.hellolive.callback.MyAddresCallBack;
import com.android.hellolive.my.bean.MyAddresListBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class MyAddresPrsenter extends BasePresenter<MyAddresCallBack> {
    /**
     * Sends only the common parameters. On code 0 the parsed address list goes to Success.
     */
    public void AddressList() {
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().AddressList(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                // An empty reply is reported with a fixed fallback message instead of being
                // parsed.
                if (!TextUtils.isEmpty(result)) {
                    MyAddresListBean bean = JSON.parseObject(result, MyAddresListBean.class);
                    if (bean.getCode() == 0) {
                        mView.Success(bean.getResult());
                    } else {
                        mView.Fail(bean.getMessage());
                    }
                } else mView.Fail("\u672a\u77e5\u9519\u8bef");
            }
        }), map);
    }

    /**
     * Pairs a stock item with an address. stockId goes under StockID and addId under AddID, both
     * sent exactly as passed.
     */
    public void AddSample(String stockId, String addId) {
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("StockID", stockId);
        map.put("AddID", addId);

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().AddSample(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                if (!TextUtils.isEmpty(result)){
                    BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
                    // Only the server's message text is forwarded, to AddSampleSuccess on code 0
                    // and to Fail otherwise, so the view does not receive any other data from the
                    // reply.
                    if (baseModel.code == 0){
                        mView.AddSampleSuccess(baseModel.message);
                    } else {
                        mView.Fail(baseModel.message);
                    }
                } else mView.Fail("\u672a\u77e5\u9519\u8bef");
            }
        }), map);
    }
}
