package com.android.hellolive.callback;

import com.android.hellolive.my.bean.MyAddresListBean;

import java.util.List;

/**
 * View of MyAddresActivity: saved addresses and sample requests.
 */
public interface MyAddresCallBack {

    void Success(List<MyAddresListBean.ResultBean> list);
    void AddSampleSuccess(String msg);
    void Fail(String msg);
}
