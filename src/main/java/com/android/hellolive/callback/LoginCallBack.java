package com.android.hellolive.callback;

import com.android.hellolive.Home.bean.ArticleBean;
import com.android.hellolive.login.bean.SendPhoneCodeBean;
import com.android.hellolive.login.bean.UserInFoBean;

/**
 * View of LoginActivity. TSuccess gets the Base64 image and the type the request was made with.
 */
public interface LoginCallBack {

    void TSuccess(String image, String type);
    void MSuccess(SendPhoneCodeBean bean);
    void LSuccess(UserInFoBean bean);
    void ArticleBeanSuccess(ArticleBean.ResultBean bean);
    void Fail(String message);
}
