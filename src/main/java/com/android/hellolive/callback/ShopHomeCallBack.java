package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.Home.bean.ShopBean;

import java.util.ArrayList;

/**
 * View of ShopHomeActivity: store detail, its products and following.
 */
public interface ShopHomeCallBack {

    void Success(ShopBean.ResultBean store);
    void PSuccess(ArrayList<HomeListBean.ResultBean> data);
    void FollowUsSuccess(String msg);
    void Fail(String msg);
}
