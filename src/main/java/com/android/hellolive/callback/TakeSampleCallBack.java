package com.android.hellolive.callback;

import com.android.hellolive.my.bean.TakeSampleBean;

import java.util.List;

/**
 * View of MyTakeSampleActivity: one page of sample requests.
 */
public interface TakeSampleCallBack {

    void Success(List<TakeSampleBean.ResultBean> list);
    void Fail(String reason);
}
