/*
 * Loads a filtered stock list and sends a BackStock request, both for a StockCallBack view. Stock
 * sends Type and KeyWord, BackStock sends a single StockParams string, and both merge these with
 * the presenter's base parameters before calling the string HTTP instance. The list reply is
 * parsed as StockBean and its result goes to Success; the BackStock reply is parsed as BaseModel
 * and its message goes to BackStockSuccess. A non-zero code or an empty body goes to Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.bean.BaseModel;
import com.android.hellolive.callback.StockCallBack;
import com.android.hellolive.my.bean.StockBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class StockPrsenter extends BasePresenter<StockCallBack> {
    /**
     * Type and KeyWord keep their capitalised key names in the map; KeyWord is put as given, so an
     * empty or null value is still stored under that key.
     */
    public void Stock(int Type, String KeyWord) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.putAll(getMap());
        stringObjectMap.put("Type", Type);
        stringObjectMap.put("KeyWord", KeyWord);
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .Stock(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.d("asd_re", result);
                        if (!TextUtils.isEmpty(result)) {
                            StockBean model = JSON.parseObject(result, StockBean.class);
                            if (model.getCode() == 0) {
                                mView.Success(model.getResult());
                            } else {
                                mView.Fail(model.getMessage());

                            }
                        } else {
                            mView.Fail("未知错误");
                        }
                    }
                }), stringObjectMap);
    }

    public void BackStock(String StockParams) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.putAll(getMap());
        // StockParams travels as one string, so any structure inside it must be built by the
        // caller before this call.
        stringObjectMap.put("StockParams", StockParams);
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .BackStock(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.d("asd_re", result);
                        if (!TextUtils.isEmpty(result)) {
                            BaseModel model = JSON.parseObject(result, BaseModel.class);
                            // Only the server message is handed on, and it goes to
                            // BackStockSuccess rather than Success so the view can tell this reply
                            // apart from a list load.
                            if (model.code == 0) {
                                mView.BackStockSuccess(model.message);
                            } else {
                                mView.Fail(model.message);

                            }
                        } else {
                            mView.Fail("未知错误");
                        }
                    }
                }), stringObjectMap);
    }
}
