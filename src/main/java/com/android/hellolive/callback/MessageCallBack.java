package com.android.hellolive.callback;

import com.android.hellolive.message.bean.GetChatUserListBean;

import java.util.List;

/**
 * View of the message tab: chat partners for the ids asked for.
 */
public interface MessageCallBack {

    void Success(List<GetChatUserListBean.ResultBean> result);
    void Fail(String msg);
}
