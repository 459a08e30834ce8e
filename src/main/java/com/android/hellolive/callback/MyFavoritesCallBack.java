package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.HomeListBean;

import java.util.ArrayList;

/**
 * View of MyFavoritesActivity: one page of collected products.
 */
public interface MyFavoritesCallBack {

    void Success(ArrayList<HomeListBean.ResultBean> list);
    void Fail(String fail);
}
