/*
 * Fetches one page of stores for a category and hands the parsed result to the AttentionCallBack
 * view. It uses the same map building, logging and reply handling as the other presenters.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.AttentionCallBack;
import com.android.hellolive.find.bean.GetStoreListBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class AttentionPrsenter extends BasePresenter<AttentionCallBack> {


    /**
     * 品牌列表
     * @param PageIndex
     * @param FilterKey
     */
    public void GetStoreList(int PageIndex,String FilterKey){
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        // FilterKey is sent under Category and the page size is fixed at 20, so paging through 45
        // stores takes pages of 20, 20 and 5.
        map.put("Category", FilterKey);
        map.put("page", PageIndex);
        map.put("size", 20);
        Log.d("asd_map", map.toString());
        HttpMethod.getStringInstance().GetStoreList(new StringProgressSubscriber<String>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                Log.d("asd_re", jsonStr);
                if(!TextUtils.isEmpty(jsonStr)){
                    GetStoreListBean getStoreListBean = JSON.parseObject(jsonStr, GetStoreListBean.class);
                    // On success the whole result object goes to LSuccess. A non-zero code goes to
                    // Fail with the server message.
                    if(getStoreListBean.getCode() == 0){
                        mView.LSuccess(getStoreListBean.getResult());
                    }else{
                        mView.Fail(getStoreListBean.getMessage());
                    }
                }else{
                    mView.Fail("未知错误");
                }
            }
        }), map);
    }


}
