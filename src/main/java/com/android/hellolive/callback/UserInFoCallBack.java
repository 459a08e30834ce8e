package com.android.hellolive.callback;

import com.android.hellolive.login.bean.UserInFo;

/**
 * View of UserInFoActivity: profile read and edit.
 */
public interface UserInFoCallBack {

    void LSuccess(UserInFo data);
    void EDSuccess(String message);
    void Fail(String message);
}
