package com.android.hellolive.callback;

import com.android.hellolive.login.bean.GetPlatformListBean;

import java.util.List;

/**
 * View of RegistereTwodActivity: media platforms to choose from.
 */
public interface RegistereTwoCallBack {

    void Success(List<GetPlatformListBean.ResultBean> list);
    void Fail(String message);
}
