package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.ShopDetailsBean;

/**
 * View of ShopDetailsActivity: company info link.
 */
public interface ShopDetailsCallBack {

    void Success(ShopDetailsBean.ResultBean companyInfo);
    void Fail(String msg);
}
