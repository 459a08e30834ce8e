package com.android.hellolive.callback;

import com.android.hellolive.my.bean.GetArticleListBean;

import java.util.List;

/**
 * View of HelpActivity: help article list.
 */
public interface HelpCallBack {

    void Success(List<GetArticleListBean.ResultBean> list);
    void Fail(String msg);
}
