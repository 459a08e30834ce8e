package com.android.hellolive.callback;

import com.android.hellolive.message.bean.PushMessageListBean;

import java.util.List;

/**
 * View of SystemMessageActivity: one page of notices.
 */
public interface SystemMessageCallBack {

    void Success(List<PushMessageListBean.ResultBean> list);
    void Fail(String msg);
}
