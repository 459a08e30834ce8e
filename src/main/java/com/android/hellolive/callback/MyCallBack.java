/*
 * Four outcomes reach the profile tab: user details, per-type counters, customer service contact
 * data, and one shared failure path that carries a message.
 */
package com.android.hellolive.callback;

import com.android.hellolive.login.bean.UserInFo;
import com.android.hellolive.my.bean.CustomerServiceBean;
import com.android.hellolive.my.bean.GetTypeNumBean;

import java.util.List;

/**
 * View of MyFragment: profile, counters and customer service.
 */
public interface MyCallBack {

    void LSuccess(UserInFo userInfo);
    void GetTypeNumSuccess(List<GetTypeNumBean.ResultBean> result);
    void CustomerServiceSuccess(CustomerServiceBean.ResultBean result);
    void Fail(String msg);
}
