/*
 * Sends three stock-related requests to the server and reports each outcome to the attached
 * GenerateInvoiceCB view. Each method copies the shared parameters from getMap() into a new map
 * and adds its own keys. It logs the map and passes it, with a StringProgressSubscriber, to the
 * matching HttpMethod call. The reply string arrives asynchronously in onNext and is parsed with
 * fastjson. Code 0 goes to a success callback, while any other code, or an empty reply, goes to
 * mView.Fail. Both callbacks use context and mView from BasePresenter, so both must be set before
 * any method here is called.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.bean.BaseModel;
import com.android.hellolive.callback.GenerateInvoiceCB;
import com.android.hellolive.my.bean.AddresListBean;
import com.android.hellolive.my.bean.StockBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class GenerateInvoicePrsenter extends BasePresenter<GenerateInvoiceCB> {


    /**
     * Submits the outbound stock request. stockParams is sent unchanged under StockParams, next to
     * the receiver and address fields. Only the server's message text is forwarded, to Success on
     * code 0 and to Fail otherwise.
     */
    public void OutStock(String stockParams, String receiver, String phone, String province, String city, String county,
                         String street, String address) {
        Map<String, Object> map = new HashMap<>();
        // The common parameters go in first, so any request-specific key put afterwards replaces a
        // common entry with the same name.
        map.putAll(getMap());
        map.put("StockParams", stockParams);
        map.put("Receiver", receiver);
        map.put("Phone", phone);
        map.put("Province", province);
        map.put("City", city);
        map.put("County", county);
        map.put("Street", street);
        map.put("Address", address);

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().OutStock(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                // An empty reply is never parsed. It is reported through Fail with a fixed
                // fallback message; the other handlers in this file do the same.
                if (!TextUtils.isEmpty(result)){
                    BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
                    if (baseModel.code == 0){
                        mView.Success(baseModel.message);
                    } else {
                        mView.Fail(baseModel.message);
                    }
                } else mView.Fail("\u672a\u77e5\u9519\u8bef");
            }
        }), map);
    }

    /**
     * Sends only the common parameters. On code 0 the parsed result list goes to
     * AddresListSuccess; otherwise the server message goes to Fail.
     */
    public void RegionList() {
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().RegionList(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                if (!TextUtils.isEmpty(result)) {
                    AddresListBean bean = JSON.parseObject(result, AddresListBean.class);
                    if (bean.code == 0) {
                        mView.AddresListSuccess(bean.result);
                    } else {
                        mView.Fail(bean.message);
                    }
                } else mView.Fail("\u672a\u77e5\u9519\u8bef");
            }
        }), map);
    }

    /**
     * Searches stock. type is sent as an integer under Type and keyWord under KeyWord, exactly as
     * passed. On code 0 the bean's result goes to StockSuccess.
     */
    public void Stock(int type, String keyWord) {

        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        map.put("Type", type);
        map.put("KeyWord", keyWord);

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().Stock(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                if (!TextUtils.isEmpty(result)) {
                    StockBean bean = JSON.parseObject(result, StockBean.class);
                    if (bean.getCode() == 0) {
                        mView.StockSuccess(bean.getResult());
                    } else {
                        mView.Fail(bean.getMessage());
                    }
                }else mView.Fail("\u672a\u77e5\u9519\u8bef");
            }
        }), map);
    }
}
