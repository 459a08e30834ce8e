package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.HomeListBean;

import java.util.ArrayList;

/**
 * View of HomeFragment: one page of the home product list.
 */
public interface HomeCallBack {

    void Success(ArrayList<HomeListBean.ResultBean> array);
    void Fail(String msg);
}
