/*
 * Fetches chat user data for a set of chat ids and passes it to MessageCallBack. GetChatUserList
 * adds chatIds to the common parameters from getMap() and sends the map through HttpMethod. The
 * asynchronous reply is parsed into a GetChatUserListBean. Code 0 goes to Success; any other code,
 * or an empty body, goes to Fail.
 */
package com.android.hellolive.prsenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.callback.MessageCallBack;
import com.android.hellolive.message.bean.GetChatUserListBean;
import com.android.hellolive.net.HttpMethod;
import com.android.hellolive.net.subscribers.StringProgressSubscriber;
import com.android.hellolive.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 类：消息
 */

public class MessagePrsenter extends BasePresenter<MessageCallBack> {

    public void GetChatUserList(String chatIds) {
        Map<String, Object> map = new HashMap<>();
        map.putAll(getMap());
        // chatIds is sent as a single string exactly as given. The caller must join several ids
        // into that one string in whatever form the server expects.
        map.put("chatIds", chatIds);

        Log.d("asd_map", map.toString());

        HttpMethod.getStringInstance().GetChatUserList(new StringProgressSubscriber<>(context, new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Log.d("asd_re", result);
                // An empty body skips parsing and reports a fixed fallback message.
                if (!TextUtils.isEmpty(result)) {
                    GetChatUserListBean bean = JSON.parseObject(result, GetChatUserListBean.class);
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
