/*
 * Requests one page of sample records filtered by status for a TakeSampleCallBack. GetSampleList
 * joins Status, page and a fixed size to the presenter's base parameters and sends them through
 * the string HTTP instance. It parses the JSON reply as TakeSampleBean, passing the result to
 * Success when the code is 0 and the message to Fail otherwise.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.TakeSampleCallBack;
import com.android.hellolive.my.bean.TakeSampleBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class TakeSamplePrsenter extends BasePresenter<TakeSampleCallBack> {
    public void GetSampleList(int Status, int page) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.putAll(getMap());
        stringObjectMap.put("Status", Status);
        stringObjectMap.put("page", page);
        // Size is fixed at the integer 20, so callers vary only Status and page.
        stringObjectMap.put("size", 20);
        Log.d("asd_map", stringObjectMap.toString());
        HttpMethod.getStringInstance()
                .GetSampleList(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.d("asd_re", result);
                        if (!TextUtils.isEmpty(result)) {
                            TakeSampleBean model = JSON.parseObject(result, TakeSampleBean.class);
                            if (model.getCode() == 0) {
                                mView.Success(model.getResult());
                            } else {
                                mView.Fail(model.getMessage());

                            }
                        } else {
                            // An empty reply gets the fixed error text, since it carries no server
                            // message to show.
                            mView.Fail("未知错误");
                        }
                    }
                }), stringObjectMap);
    }
}
