package com.android.hellolive.callback;

import com.android.hellolive.login.bean.GetPlatformListBean;

import java.util.List;

/**
 * View of TalentActivity: media platforms of the user.
 */
public interface TalentCallBack {

    void Success(List<GetPlatformListBean.ResultBean> beanlist);
    void Fail(String msg);
}
