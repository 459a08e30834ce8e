package com.android.hellolive.callback;

import com.android.hellolive.my.bean.CustomerServiceBean;

/**
 * View of RegistereOnedActivity: user type choice and customer service.
 */
public interface RegistereOneCallBack {

    void Success(String msg);
    void CustomerServiceSuccess(CustomerServiceBean.ResultBean resultBean);
    void Fail(String msg);
}
