/*
 * Confirms a login scanned from a code by posting a member id and a signature through
 * HttpMethodPcLogin rather than HttpMethod. The reply is parsed into ScanBean, whose text field is
 * read with getMsg. Code 0 leads to SCSuccess on the SMCallBack in mView, and any other code leads
 * to Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.SMCallBack;
import com.android.hellolive.net.HttpMethodPcLogin;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;
import com.android.hellolive.zxing.bean.ScanBean;

import java.util.HashMap;
import java.util.Map;

public class ScanPrsenter extends BasePresenter<SMCallBack> {
    public void PcLogin(String memberId,String sign){
        Map<String, Object> map = new HashMap<>();
        // Unlike the other presenters, getMap() is not merged in, so the request carries only
        // member_id and sign.
        map.put("member_id",memberId);
        map.put("sign", sign);
        HttpMethodPcLogin.getStringInstance().PcLogin(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String resultStr) {
                Log.d("asd_re",resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    ScanBean bean = JSON.parseObject(resultStr,ScanBean.class);
                    if (bean.getCode()==0){
                        mView.SCSuccess(bean.getMsg());
                    }else {
                        mView.Fail(bean.getMsg());
                    }
                }else {
                    // On an empty reply the fixed text is a Chinese "server data return failed"
                    // message rather than the "unknown error" text the other presenters use.
                    mView.Fail("服务器数据返回失败");
                }
            }
        }),map);
    }
}
