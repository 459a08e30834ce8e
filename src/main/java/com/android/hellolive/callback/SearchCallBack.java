package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.Home.bean.SearchHotBean;

import java.util.ArrayList;

/**
 * View of SearchActivity. Success(String) is implemented there but SearchPrsenter does not call it.
 */
public interface SearchCallBack {

    void SearSuccess(ArrayList<HomeListBean.ResultBean> list);
    void SearHotSuccess(ArrayList<SearchHotBean.ResultBean> hotlist);
    void Success(String msg);
    void Fail(String msg);
}
