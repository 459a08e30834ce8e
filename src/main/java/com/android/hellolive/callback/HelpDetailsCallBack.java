package com.android.hellolive.callback;

import com.android.hellolive.my.bean.GetArticleListDetailsBean;

/**
 * View of HelpDetailsActivity: one help article.
 */
public interface HelpDetailsCallBack {

    void Success(GetArticleListDetailsBean.ResultBean article);
    void Fail(String msg);
}
