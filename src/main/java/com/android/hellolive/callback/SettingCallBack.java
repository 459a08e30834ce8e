package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.ArticleBean;

/**
 * View of MySettingActivity: about-us and privacy articles.
 */
public interface SettingCallBack {

    void ArticleBeanSuccess(ArticleBean.ResultBean bean);
    void Fail(String fail);
}
