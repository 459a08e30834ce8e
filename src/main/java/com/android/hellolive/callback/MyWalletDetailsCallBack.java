package com.android.hellolive.callback;

import com.android.hellolive.my.bean.MyWalletDetailsBean;

import java.util.List;

/**
 * View of MyWalletDetailsActivity: one page of transactions.
 */
public interface MyWalletDetailsCallBack {

    void Success(List<MyWalletDetailsBean.ResultBean> data);
    void Fail(String msg);
}
