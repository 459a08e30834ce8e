/*
 * Requests one page of records from GetDownProductRecord, filtered by a begin and an end time. It
 * passes the parsed result to the DownProductCallBack view through Success, or reports Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.DownProductCallBack;
import com.android.hellolive.my.bean.DownProductBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.Map;

public class DownProductPrsenter extends BasePresenter<DownProductCallBack> {

    /**
     * 活动接口
     * @param PageIndex
     * @param BeginTime
     * @param EndTime
     */
    public void GetDownProductRecord(int PageIndex,String BeginTime,String EndTime){
        // Starts from getMap(), so the signed-in user's id and session go with the keys below.
        Map<String, Object> map = getMap();
        // Keys are put straight into the map getMap() returns, not into a new HashMap copy as the
        // other presenters do.
        map.put("page", PageIndex);
        // Both times are passed on as the given strings. Nothing here checks their format or that
        // BeginTime comes before EndTime.
        map.put("BeginTime", BeginTime);
        map.put("EndTime", EndTime);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().GetDownProductRecord(new StringProgressSubscriber<String>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if (!TextUtils.isEmpty(jsonStr)) {
                    DownProductBean downProductBean = JSON.parseObject(jsonStr, DownProductBean.class);
                    // Only code 0 counts as success. An empty reply and a non-zero code both end
                    // in Fail.
                    if (downProductBean.getCode() == 0) {
                        mView.Success(downProductBean.getResult());
                    } else {
                        mView.Fail(downProductBean.getMessage());
                    }
                } else {
                    mView.Fail("未知错误");
                }
            }
        }), map);
    }

}
